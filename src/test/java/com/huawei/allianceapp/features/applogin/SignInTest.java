package com.huawei.allianceapp.features.applogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in from the launcher: after the privacy notice the main tabs start the sign-in, the account
 * picker hands back a code, the app trades it for a session at its server, fetches the user, runs
 * the login chain (terms agreed on their page, then the team) and comes back to the main tabs
 * signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final MockWebServer server = new MockWebServer();

    private final Context context = RuntimeEnvironment.getApplication();

    private final AppHost host = new AppHost();

    private static String gateway(String resJson) {
        return "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote(resJson) + "}";
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        server.shutdown();
    }

    /** Goes from the launcher through the guide, the privacy notice and the sign-in's terms page. */
    private Activity signIn(String teamList) {
        Dispatcher answers = LocalServer.answering(new MockWebServer(),
            "/developer/v1/getinfo", gateway("{\"userID\":\"user2\",\"developerInfo\":{\"userType\":1,"
                + "\"verifyRealState\":1,\"updateRealState\":0,\"verifyType\":\"1\",\"leftAmtVerifyQuantity\":0,"
                + "\"leftPayVerifyQuantity\":0}}"),
            "/user/v1/getinfo", gateway("{\"displayName\":\"Li\",\"nationalCode\":\"CN\"}"),
            "/getAgeGroupFlag", gateway("{\"ageGroupFlag\":0,\"userID\":\"user2\"}"),
            "/user-team-list", teamList).getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getPath().endsWith("/oauth2/v1/getaccesstoken")) {
                    return answers.dispatch(request);
                }
                return new MockResponse().setBody("{\"userID\":\"user2\",\"csrfToken\":\"csrf2\",\"siteID\":\"1\"}")
                    .addHeader("Set-Cookie", "authInfo=\"{\\\"accesstoken\\\":\\\"at2\\\",\\\"expiretime\\\":"
                        + "\\\"20991231T000000Z\\\",\\\"rtCiphertext\\\":\\\"rt2\\\",\\\"siteID\\\":\\\"1\\\"}\"; Path=/");
            }
        });
        System.setProperty("grs.base.url", server.url("/").toString());
        host.start("", "");
        Activity screen = null;
        for (String step : new String[] {"swipe:splash_vp", "swipe:splash_vp", "swipe:splash_vp", "splash_btn",
            "privacy_agree", "privacy_agree"}) {
            screen = host.click(step);
        }
        return screen;
    }

    @Test
    public void userChoosesOneOfTheirTeams() {
        signIn("{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"user2\",\"name\":\"Li\",\"countryCode\":\"CN\","
            + "\"siteId\":1},{\"id\":\"team9\",\"name\":\"Team nine\",\"countryCode\":\"CN\",\"siteId\":1}]}");

        assertTrue(host.click("determine") instanceof MainTabActivity);
        assertTrue(AccountManager.isLoggedIn(context));
        assertEquals("user2", AccountUtils.getCurSelectTeam(context).getId());
    }

    @Test
    public void withoutTheTeamListTheUserIsSignedInUnderTheirOwnAccount() {
        assertTrue(signIn("{\"ret\":{\"code\":1}}") instanceof MainTabActivity);
        assertTrue(AccountManager.isLoggedIn(context));
        assertNull(AccountUtils.getCurSelectTeam(context));
    }
}
