package com.huawei.allianceforum;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.LocalServer;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.adapter.rxjava3.RxJava3SubmitAdapterFactory;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The forum server of a test (a JUnit rule): a local MockWebServer that the app's setting names as
 * its server (LocalServer.serve), so that the forums' requests go to it. It answers each request by
 * the end of its path, keeps the bodies it was sent, and answers any other path with an empty
 * success.
 */
public final class ForumTestServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();

    private final Map<String, String> answers = new LinkedHashMap<>();

    private final List<String> paths = new ArrayList<>();

    private final List<String> bodies = new ArrayList<>();

    private boolean signedIn;

    /** Signs the user in through the app's sign-in (LocalServer.signIn) for the test, and out after it. */
    public ForumTestServer signedIn() {
        signedIn = true;
        return this;
    }

    /** Answers requests whose path ends with pathEnd with this body (the latest call wins). */
    public ForumTestServer answer(String pathEnd, String body) {
        answers.put(pathEnd, body);
        return this;
    }

    /** The bodies of the requests sent so far to paths ending with pathEnd, in order. */
    public synchronized List<String> sent(String pathEnd) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).endsWith(pathEnd)) {
                out.add(bodies.get(i));
            }
        }
        return out;
    }

    /** A REST client on this server, built as the forum's NetworkModule builds it, without its interceptors. */
    public RestClient restClient() {
        return restClient(server);
    }

    /** The same on a test's own MockWebServer. */
    public static RestClient restClient(MockWebServer server) {
        return new RestClient.Builder().httpClient(new HttpClient.Builder().build())
            .baseUrl(server.url("/").toString())
            .addConverterFactory(GsonConverterFactory.create())
            .addSubmitAdapterFactory(RxJava3SubmitAdapterFactory.create())
            .build();
    }

    /**
     * Waits up to 5 s of wall clock for the condition, running only the main-looper work that is
     * due (the looper's clock never moves: see the application's signature check).
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        LocalServer.awaitMain(condition);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in 5 s", condition.getAsBoolean());
    }

    /** Waits up to 5 s of wall clock, the same way, for an answer; null if none came. */
    public static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        LocalServer.awaitMain(() -> answer.get() != null);
        return answer.get();
    }

    /** The next intent the app started for this activity (earlier ones for others are skipped). */
    public static Intent started(Class<?> activity) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !activity.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no start of " + activity.getName(), intent);
        return intent;
    }

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                synchronized (ForumTestServer.this) {
                    paths.add(path);
                    bodies.add(request.getBody().readUtf8());
                }
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    if (path.endsWith(answer.getKey())) {
                        return new MockResponse().setBody(answer.getValue());
                    }
                }
                return new MockResponse().setBody("{\"code\":0,\"result\":[]}");
            }
        });
        server.start();
        // Plain JUnit tests, with no app started, reach it only through restClient().
        if (RuntimeEnvironment.getApplication() != null) {
            LocalServer.serve(server.url("/").toString());
        }
        if (signedIn) {
            LocalServer.signIn(server);
        }
    }

    @Override
    protected void after() {
        System.clearProperty("grs.base.url");
        if (signedIn) {
            UserAuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), "authInfo=");
        }
        try {
            server.shutdown();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
