package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Withdrawing consent in the overseas forum: a user of an overseas site opens the user agreement
 * from the "..." menu of the forum tab, taps Disable and confirms; the forum server takes the
 * withdrawal of the agreement, and the app says so and starts again at its main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySignWebActivityTest {
    /** The session of site 5 (Europe) that the server hands the sign-in. */
    private static final String SESSION = "authInfo=\"{\\\"accesstoken\\\":\\\"at5\\\",\\\"expiretime\\\":"
        + "\\\"20991231T000000Z\\\",\\\"rtCiphertext\\\":\\\"rt5\\\",\\\"siteID\\\":\\\"5\\\"}\"; Path=/";

    private final MockWebServer server = new MockWebServer();

    private final AppHost host = new AppHost();

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        server.shutdown();
    }

    @Test
    public void disablingTheAgreementWithdrawsTheConsent() throws Exception {
        Dispatcher answers = LocalServer.answering(new MockWebServer(),
            "/developer/v1/getinfo", LocalServer.gateway("{\"userID\":\"user5\",\"developerInfo\":{\"userType\":1,"
                + "\"verifyRealState\":2,\"updateRealState\":0,\"verifyType\":\"1\",\"country\":\"DE\",\"leftAmtVerifyQuantity\":0,"
                + "\"leftPayVerifyQuantity\":0}}"),
            "/user/v1/getinfo", LocalServer.gateway("{\"displayName\":\"Anna\",\"nationalCode\":\"DE\"}"),
            "/getAgeGroupFlag", LocalServer.gateway("{\"ageGroupFlag\":0,\"userID\":\"user5\"}"),
            "/user-team-list", "{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"user5\",\"name\":\"Anna\","
                + "\"countryCode\":\"DE\",\"siteId\":5}]}",
            "/agreements/querySign", "{\"code\":0,\"result\":{\"signInfo\":[{\"agrType\":1,\"isAgree\":true}],"
                + "\"versionInfo\":[{\"agrType\":1}]}}",
            "/agreements/queryContentUrl", "{\"code\":0,\"result\":{\"userAgreementUrl\":\"" + server.url("/terms") + "\"}}",
            "/agreements/sign", "{\"code\":0}",
            "/users/queryForumUser", "{\"code\":0,\"result\":{}}").getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().contains("/oauth2/v1/") ? new MockResponse().addHeader("Set-Cookie", SESSION)
                    .setBody("{\"userID\":\"user5\",\"csrfToken\":\"csrf5\",\"siteID\":\"5\"}") : answers.dispatch(request);
            }
        });
        LocalServer.serve(server.url("/").toString());
        host.start(MainTabActivity.class.getName(), "");

        // the main tabs sign the user in (terms of the European site on two pages), then the forum tab
        for (String step : new String[] {"privacy_next", "privacy_agree", "tab_forum_page", "action_bar_more",
            "text:User Agreement", "text:Disable", "text:Disable"}) {
            host.click(step);
        }

        assertEquals("Consent withdrawn.", host.lastToast());
        assertTrue(host.visited().toString(), host.current() instanceof MainTabActivity);
        RecordedRequest sign = server.takeRequest();
        while (!sign.getPath().endsWith("/agreements/sign")) {
            sign = server.takeRequest();
        }
        assertTrue(sign.getBody().readUtf8().contains("\"isAgree\":false"));
    }
}
