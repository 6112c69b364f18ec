/*
 * Opens the notification setting screen with the server holding value "1", waits until that shows
 * as the receive_people_rb button checked, picks not_receive_everyone_rb and leaves with back; the
 * save request must then carry the key Accept_Invite_Message and value "2".
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The local forum's notification setting (Me, notice settings, invitation messages): the screen
 * shows the choice the server holds, and leaving it saves the new choice and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNotificationSettingActivityTest {
    /**
     * Both answers wrap the payload as a JSON string in resJson, hence the doubly escaped quotes.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/developer/getUserSetting", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"code\\\":\\\"00000\\\",\\\"value\\\":\\\"1\\\"}\"}")
        .answer("/developer/saveUserSetting", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"code\\\":\\\"00000\\\"}\"}");

    @Test
    public void theServersChoiceIsShownAndANewOneIsSavedOnLeaving() throws Exception {
        UserNotificationSettingActivity activity =
            Robolectric.buildActivity(UserNotificationSettingActivity.class).setup().get();
        RadioButton followed = activity.findViewById(R.id.receive_people_rb);
        ForumTestServer.await(followed::isChecked);

        ((RadioButton) activity.findViewById(R.id.not_receive_everyone_rb)).performClick();
        activity.onBackPressed();

        // Leaving both finishes the screen and sends the save, so the test waits for both before
        // reading the first body.
        ForumTestServer.await(() -> activity.isFinishing() && !server.sent("/developer/saveUserSetting").isEmpty());
        JsonObject saved = JsonParser.parseString(server.sent("/developer/saveUserSetting").get(0)).getAsJsonObject();
        assertEquals("Accept_Invite_Message", saved.get("key").getAsString());
        assertEquals("2", saved.get("value").getAsString());
    }
}
