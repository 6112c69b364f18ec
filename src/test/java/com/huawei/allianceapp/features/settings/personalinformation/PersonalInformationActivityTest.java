/*
 * The test answers the developer info over the sign-in answers, runs the login procedure in an
 * AppHost and agrees to the terms only when their page shows, then starts the information screen
 * in the same host so it reads the user that sign-in produced. stopServer clears the grs.base.url
 * property and shuts the server down after the test.
 */
package com.huawei.allianceapp.features.settings.personalinformation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account information of a verified individual developer: the details the server holds for the
 * signed-in user, the contact email masked so that its first letters and its domain stay readable.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationActivityTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        server.shutdown();
    }

    @Test
    public void theContactEmailShowsItsFirstLettersAndItsDomain() throws InterruptedException {
        LocalServer.answeringOverSignIn(server, "/developer/v1/getinfo", LocalServer.gateway("{\"userID\":\"user1\","
            + "\"developerInfo\":{\"userType\":1,\"verifyRealState\":2,\"updateRealState\":0,\"verifyType\":\"1\","
            + "\"leftAmtVerifyQuantity\":0,\"leftPayVerifyQuantity\":0,\"contactEmail\":\"ann@example.com\"}}"));
        LocalServer.serve(server.url("/").toString());
        AppHost host = new AppHost();
        Activity terms = host.start(AppLoginProcedureActivity.class.getName(), "");
        // The terms page may not show, so privacy_agree is tapped only when its button is there.
        if (terms != null && terms.findViewById(R.id.privacy_agree) != null) {
            host.click("privacy_agree");
        }

        Activity screen = host.start(PersonalInformationActivity.class.getName(), "");

        // Worked example: the local part ann keeps its first two letters, an, the rest becomes *,
        // and @example.com stays whole.
        assertEquals("an*@example.com", ((TextView) screen.findViewById(R.id.person_email)).getText().toString());
    }
}
