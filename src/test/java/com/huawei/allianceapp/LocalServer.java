package com.huawei.allianceapp;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.storage.GetSetFromSP;
import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.constant.AppConstant;
import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;
import com.huawei.allianceapp.handlers.OpenGwHandlerTest;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
     * app's server (see serve) and the user signs in (see signIn); after it the user is signed out
     * and the server stops.
     */
    public static TestRule signedIn(MockWebServer server) {
        return serving(server, true);
    }

    /**
     * The same for a user who has not signed in.
     */
    public static TestRule signedOut(MockWebServer server) {
        return serving(server, false);
    }

    private static TestRule serving(MockWebServer server, boolean signIn) {
        return new ExternalResource() {
            @Override
            protected void before() throws InterruptedException {
                // Animations end at once: each frame of one moves the main looper's clock 15 ms.
                ValueAnimator.setDurationScale(0);
                Context context = RuntimeEnvironment.getApplication();
                serve(server.url("/").toString());
                AllianceRetrofit.getInstance().init(context, "release");
                if (signIn) {
                    signIn(server);
                } else {
                    UserAuthManager.saveLoginInfo(context, "authInfo=");
                }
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
     * Signs the test session's user (user1, China site) in as the app does, against this server:
     * the sign-in page's account picker hands back a code, the app trades it for the session
     * (OpenGwHandlerTest.SESSION's values), fetches the user and runs the login chain (the terms are
     * agreed on their page; the user's own account is the one team). The server answers the
     * sign-in's calls meanwhile; afterwards its answers and recorded requests are the test's alone.
     */
    public static void signIn(MockWebServer server) throws InterruptedException {
        Dispatcher own = server.getDispatcher();
        server.setDispatcher(signInAnswers());
        AppHost host = new AppHost();
        Activity terms = host.start(AppLoginProcedureActivity.class.getName(), "");
        if (terms != null && terms.findViewById(R.id.privacy_agree) != null) {
            host.click("privacy_agree");
        }
        Context context = RuntimeEnvironment.getApplication();
        if (host.current() != null || !AccountManager.isLoggedIn(context) || UserAuthManager.getDevInfo(context) == null) {
            throw new IllegalStateException("the sign-in did not end signed in: " + host.visited());
        }
        server.setDispatcher(own);
        while (server.takeRequest(200, TimeUnit.MILLISECONDS) != null) {
            // the sign-in's requests are not the test's
        }
    }

    /**
     * Has the server answer part, body, part, body, ... (see answering), and the rest as the server's
     * side of the sign-in of user1 (see signInAnswers).
     */
    public static void answeringOverSignIn(MockWebServer server, String... answers) {
        Dispatcher own = answering(new MockWebServer(), answers).getDispatcher();
        Dispatcher signIn = signInAnswers();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = own.dispatch(request);
                return answer.getStatus().contains("404") ? signIn.dispatch(request) : answer;
            }
        });
    }

    /**
     * The server's side of the sign-in of user1 (see signIn): the session for the picker's code, the
     * user, the age group and the one team; 404 for the rest, which the login chain passes over.
     */
    public static Dispatcher signInAnswers() {
        Dispatcher answers = answering(new MockWebServer(),
            "/developer/v1/getinfo", developer(1),
            "/user/v1/getinfo", gateway("{\"displayName\":\"Li\",\"nationalCode\":\"CN\"}"),
            "/getAgeGroupFlag", gateway("{\"ageGroupFlag\":0,\"userID\":\"user1\"}"),
            "/user-team-list", "{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"user1\",\"name\":\"Li\","
                + "\"countryCode\":\"CN\",\"siteId\":1}]}").getDispatcher();
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getPath().endsWith("/oauth2/v1/getaccesstoken")) {
                    return answers.dispatch(request);
                }
                return new MockResponse().setBody("{\"userID\":\"user1\",\"csrfToken\":\"csrf1\",\"siteID\":\"1\"}")
                    .addHeader("Set-Cookie", "authInfo=\"{\\\"accesstoken\\\":\\\"at1\\\",\\\"expiretime\\\":"
                        + "\\\"20991231T000000Z\\\",\\\"rtCiphertext\\\":\\\"rt1\\\",\\\"siteID\\\":\\\"1\\\"}\"; Path=/");
            }
        };
    }

    /**
     * Has the server answer the sign-in of user5, a user in Germany (DE) whose session and one team
     * are of this site, and part, body, ... (see answering) for the rest.
     */
    public static void answeringSiteUser(MockWebServer server, String site, String... answers) {
        String[] parts = Arrays.copyOf(new String[] {"/developer/v1/getinfo", gateway("{\"userID\":\"user5\","
            + "\"developerInfo\":{\"userType\":1,\"verifyRealState\":2,\"updateRealState\":0,\"verifyType\":\"1\","
            + "\"country\":\"DE\",\"leftAmtVerifyQuantity\":0,\"leftPayVerifyQuantity\":0}}"),
            "/user/v1/getinfo", gateway("{\"displayName\":\"Anna\",\"nationalCode\":\"DE\"}"),
            "/getAgeGroupFlag", gateway("{\"ageGroupFlag\":0,\"userID\":\"user5\"}"),
            "/user-team-list", "{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"user5\",\"name\":\"Anna\","
                + "\"countryCode\":\"DE\",\"siteId\":" + site + "}]}"}, 8 + answers.length);
        System.arraycopy(answers, 0, parts, 8, answers.length);
        Dispatcher user = answering(new MockWebServer(), parts).getDispatcher();
        String session = "authInfo=\"{\\\"accesstoken\\\":\\\"at5\\\",\\\"expiretime\\\":\\\"20991231T000000Z\\\","
            + "\\\"rtCiphertext\\\":\\\"rt5\\\",\\\"siteID\\\":\\\"" + site + "\\\"}\"; Path=/";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().contains("/oauth2/v1/") ? new MockResponse().addHeader("Set-Cookie", session)
                    .setBody("{\"userID\":\"user5\",\"csrfToken\":\"csrf5\",\"siteID\":\"" + site + "\"}")
                    : user.dispatch(request);
            }
        });
    }

    /**
     * The developer info of user1 (China site) in this real-name verification state, as the server
     * answers it.
     */
    public static String developer(int verifyRealState) {
        return gateway("{\"userID\":\"user1\",\"developerInfo\":{\"userType\":1,\"verifyRealState\":"
            + verifyRealState + ",\"updateRealState\":0,\"verifyType\":\"1\",\"leftAmtVerifyQuantity\":0,"
            + "\"leftPayVerifyQuantity\":0}}");
    }

    /**
     * The server of the signed-in user's start: it trades the saved session's refresh token for an
     * access token, then answers part, body, ... and else as at the sign-in (see answeringOverSignIn).
     */
    public static void answeringTheStart(MockWebServer server, String... answers) {
        answeringOverSignIn(server, answers);
        Dispatcher user = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().endsWith("/oauth2/v1/refreshaccesstoken")
                    ? new MockResponse().setBody("{}").addHeader("Set-Cookie", OpenGwHandlerTest.SESSION)
                    : user.dispatch(request);
            }
        });
    }

    /**
     * Starts the main screen of the signed-in user, as the user who opens the app again, and shows
     * its Me tab, the server answering as at the start (see answeringTheStart).
     */
    public static MainTabActivity openMeTab(MockWebServer server, String... answers) throws InterruptedException {
        answeringTheStart(server, answers);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        awaitMain(() -> UserAuthManager.getToken(main) != null);
        main.findViewById(R.id.tab_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A gateway answer (returnCode 0) carrying this resJson.
     */
    public static String gateway(String resJson) {
        return "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote(resJson) + "}";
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
     * Makes an https address where nothing answers the app's server (see serve): pages, which open
     * only over https, open, and their loads and the requests meanwhile fail at once.
     */
    public static void serveNothingOverHttps() throws IOException, InterruptedException {
        int nothing;
        try (ServerSocket socket = new ServerSocket(0)) {
            nothing = socket.getLocalPort();
        }
        serve("https://localhost:" + nothing + "/");
    }

    /**
     * Runs the main looper's due work until done, for twenty seconds at most.
     */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
