package com.huawei.allianceapp.features.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ui.activity.PersonalSettingActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stop service: a user whose country is outside China, signed in to the China site, opens the
 * privacy statement from Settings (a legal page: no title) and finds there the entry that asks to
 * stop the service.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyWebViewActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "/developer/v1/getinfo", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"userID\\\":\\\"user1\\\"}\"}",
        "/user/v1/getinfo", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"nationalCode\\\":\\\"HK\\\"}\"}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void privacyStatementFromSettingsOffersToStopTheService() throws Exception {
        // A visit to Settings loads the user's info, which saves the user's country; the next visit
        // shows the rows of the site the user signed in to.
        Robolectric.buildActivity(PersonalSettingActivity.class).setup();
        LocalServer.awaitMain(() -> !RegionManager.getInstance().isChinaRegion());
        // Legal pages open only over https: from here on the app's server goes by its https address.
        LocalServer.serve("https://localhost:" + server.getPort() + "/");
        PersonalSettingActivity settings = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        // Clicks within 500 ms of the last one are dropped; the test clock starts near 0.
        settings.lastClickTime = -1000L;
        settings.findViewById(R.id.alliance_user_privacy_statement).performClick();

        Intent statement = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyWebViewActivity.class.getName(), statement.getComponent().getClassName());
        PrivacyWebViewActivity page = Robolectric.buildActivity(PrivacyWebViewActivity.class, statement).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("", ((TextView) page.findViewById(R.id.actionbar_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, page.stopServiceLayout.getVisibility());
        page.stopUnregisterButton.performClick();
        assertTrue(page.stopServiceDialog.isShowing());
    }
}
