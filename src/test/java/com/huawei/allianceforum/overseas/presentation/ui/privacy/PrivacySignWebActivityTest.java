package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.host.AppHost;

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
    private final MockWebServer server = new MockWebServer();

    private final AppHost host = new AppHost();

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        server.shutdown();
    }

    @Test
    public void disablingTheAgreementWithdrawsTheConsent() throws Exception {
        LocalServer.answeringSiteUser(server, "5",
            "/agreements/querySign", "{\"code\":0,\"result\":{\"signInfo\":[{\"agrType\":1,\"isAgree\":true}],"
                + "\"versionInfo\":[{\"agrType\":1}]}}",
            "/agreements/queryContentUrl", "{\"code\":0,\"result\":{\"userAgreementUrl\":\"" + server.url("/terms") + "\"}}",
            "/agreements/sign", "{\"code\":0}",
            "/users/queryForumUser", "{\"code\":0,\"result\":{}}");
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
