package com.huawei.allianceforum.local.presentation.ui.activity;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Writing in the local forum: the editor opened on a section takes the title and text, its next
 * step takes a tag, and posting sends the topic to the forum server.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTopicActivityTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/tags/getTagList", "{\"code\":0,\"result\":[{\"tagId\":\"t1\",\"name\":\"Signing\"}]}")
        .answer("/topics/submitTopic", "{\"code\":0,\"result\":{\"tid\":\"9001\",\"fid\":\"12\"}}");

    /**
     * The forum's add button on the section tab 12 opens the editor on that section (where the user
     * may post), and the user writes a title and a text.
     */
    public static SendTopicActivity openEditor(ForumTestServer server) throws InterruptedException {
        server.answer("/sections/getSectionList", "{\"code\":0,\"result\":[{\"fid\":\"12\",\"name\":\"App signing\"}]}")
            .answer("/users/getUserPermissions", "{\"code\":0,\"result\":{\"accessPermissions\":[{\"fid\":\"12\","
                + "\"permKey\":\"allowpost\",\"permValue\":1}],\"rolePermissions\":[{\"permKey\":\"allowpost\","
                + "\"permValue\":1}]}}");
        SendTopicActivity.start(RuntimeEnvironment.getApplication(), "12");
        SendTopicActivity editor = Robolectric.buildActivity(SendTopicActivity.class,
            ForumTestServer.started(SendTopicActivity.class)).setup().get();
        await(() -> "App signing".contentEquals(editor.sectionText.getText()));
        editor.titleText.setText("How to sign an APK");
        editor.contentEditor.setText("Which key is for the release build?");
        return editor;
    }

    @Test
    public void aTopicWrittenInTheEditorIsPostedWithItsTag() throws Exception {
        SendTopicActivity editor = openEditor(server);

        editor.findViewById(R.id.right_text).performClick();
        // The reward step starts once the user's permissions are loaded.
        Intent[] started = new Intent[1];
        await(() -> isReward(started[0]) || isReward(started[0] = shadowOf(editor).getNextStartedActivity()));
        SendTopicRewardActivity reward = Robolectric.buildActivity(SendTopicRewardActivity.class, started[0])
            .setup().get();
        reward.findViewById(R.id.add_tags_btn).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        reward.findViewById(R.id.right_text).performClick();

        await(() -> !server.sent("/topics/submitTopic").isEmpty());
        JsonObject sent = JsonParser.parseString(server.sent("/topics/submitTopic").get(0)).getAsJsonObject();
        assertEquals("12", sent.get("sectionId").getAsString());
        assertEquals("How to sign an APK", sent.get("title").getAsString());
        assertEquals("Signing", sent.getAsJsonArray("topicTags").get(0).getAsString());
    }

    private static boolean isReward(Intent intent) {
        return intent != null && SendTopicRewardActivity.class.getName().equals(intent.getComponent().getClassName());
    }
}
