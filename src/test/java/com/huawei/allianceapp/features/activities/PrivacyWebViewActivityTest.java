package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.ui.activity.PersonalSettingActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Stop service: a user whose country is outside China, signed in to the China site, opens the
 * privacy statement from Settings (a legal page: no title), asks there to stop the service,
 * confirms and enters the password; the app asks the server to delete the user and shows why it
 * could not.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyWebViewActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/developer/v1/getinfo", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"userID\\\":\\\"user1\\\"}\"}",
        "/user/v1/getinfo", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"nationalCode\\\":\\\"HK\\\"}\"}",
        "OpenUP_Server4User_delUser", LocalServer.gateway("{\"errorCode\":\"97040008\"}"));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void stoppingTheServiceAsksTheServerAndShowsWhyItFailed() throws Exception {
        AppHost host = new AppHost();
        // A visit to Settings loads the user's info, which saves the user's country; the next visit
        // shows the rows of the site the user signed in to.
        host.start(PersonalSettingActivity.class.getName(), "");
        // Legal pages open only over https: the statement opens while the app's server goes by an
        // https address, one where nothing answers, so that its page and the requests meanwhile fail
        // at once.
        LocalServer.serveNothingOverHttps();
        host.start(PersonalSettingActivity.class.getName(), "");
        host.click("alliance_user_privacy_statement");
        assertEquals("", ((TextView) host.current().findViewById(R.id.actionbar_title_tv)).getText().toString());
        LocalServer.serve(server.url("/").toString());

        host.click("stop_unregister_service");
        host.click("dialog:unregister_service");
        // the host answers the password check as a user who entered the password
        PrivacyWebViewActivity page = (PrivacyWebViewActivity) host.click("dialog:dialog_clear");

        // The call waits 1000 ms, past the 500 ms at which the refused signature check ends the
        // app: the wait is posted, and here the call it ends in is made at once.
        assertTrue(host.pendingTasks().toString(), host.pendingTasks().stream()
            .anyMatch(task -> task.startsWith(PrivacyWebViewActivity.class.getName() + "$")));
        page.deregisterService();
        host.follow();

        assertEquals(DelUserServiceFailureActivity.class, host.current().getClass());
        assertEquals(page.getString(R.string.deregister_service_frequently_fail),
            ((DelUserServiceFailureActivity) host.current()).reasonView.getText().toString());
    }
}
