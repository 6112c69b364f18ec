package com.huawei.allianceapp;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.handlers.OpenGwHandlerTest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's servers in the screens' tests: a server on this machine that answers each request
 * whose path, headers or body hold a given part (a path, a gateway api name) with its body (404
 * otherwise), and a wait for the answers that reach the main looper from the network threads (the
 * wait itself never moves the looper's clock).
 */
public final class LocalServer {
    private LocalServer() {
    }

    /**
     * Starts a server answering part, body, part, body, ...
     */
    public static MockWebServer start(String... answers) throws IOException {
        MockWebServer server = answering(new MockWebServer(), answers);
        server.start();
        return server;
    }

    /**
     * Has the server answer part, body, part, body, ...
     */
    public static MockWebServer answering(MockWebServer server, String... answers) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String seen = request.getPath() + request.getHeaders() + request.getBody().clone().readUtf8();
                for (int i = 0; i < answers.length; i += 2) {
                    if (seen.contains(answers[i])) {
                        return new MockResponse().setBody(answers[i + 1]);
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        return server;
    }

    /**
     * A rule for the screens and calls of a signed-in user: before each test this server is the
     * app's server (see serve) and the test session (OpenGwHandlerTest.SESSION) is saved; after it
     * the user is signed out and the server stops.
     */
    public static TestRule signedIn(MockWebServer server) {
        return serving(server, OpenGwHandlerTest.SESSION);
    }

    /**
     * The same for a user who has not signed in.
     */
    public static TestRule signedOut(MockWebServer server) {
        return serving(server, "authInfo=");
    }

    private static TestRule serving(MockWebServer server, String session) {
        return new ExternalResource() {
            @Override
            protected void before() throws InterruptedException {
                // Animations end at once: each frame of one moves the main looper's clock 15 ms.
                ValueAnimator.setDurationScale(0);
                Context context = RuntimeEnvironment.getApplication();
                serve(server.url("/").toString());
                AllianceRetrofit.getInstance().init(context, "release");
                UserAuthManager.saveLoginInfo(context, session);
            }

            @Override
            protected void after() {
                System.clearProperty("grs.base.url");
                UserAuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), "authInfo=");
                try {
                    server.shutdown();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }

    /**
     * Makes url the app's server through its one setting (grs.base.url) and has the app load its
     * addresses as it does once the privacy notice is agreed; returns when the last value of each
     * of the four loads (the site's and the AGC addresses, into both address stores) is on url,
     * after five seconds at most.
     */
    public static void serve(String url) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        System.setProperty("grs.base.url", url);
        GetSetFromSP.setTermsAgreeWelcomeState(context, true);
        SdkInitializer.init(context);
        String server = url.replaceAll("/+$", "");
        List<String> loaded = Arrays.asList(server + "/consumer/cn/personalcenter/myInfo/personalInfo", server,
            server + "/forumPortal/en/", server);
        awaitMain(() -> loaded.equals(Arrays.asList(AppConfig.getPersonalInfoUrl(), AppConfig.rootDomain,
            AppConstant.getForumUrlEn(), AppConstant.legalBaseUrl)));
    }

    /**
     * Runs the main looper's due work until done, for five seconds at most.
     */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
