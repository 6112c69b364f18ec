package com.huawei.allianceforum.local.presentation.ui.activity;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceforum.ForumTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * Writing in the local forum: the editor opened on a section takes the title and text, its next
 * step takes a tag, and posting sends the topic to the forum server; a picture picked in the
 * editor is uploaded first and posted in the topic's text.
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
        sectionTwelve(server);
        SendTopicActivity.start(RuntimeEnvironment.getApplication(), "12");
        SendTopicActivity editor = Robolectric.buildActivity(SendTopicActivity.class,
            ForumTestServer.started(SendTopicActivity.class)).setup().get();
        await(() -> "App signing".contentEquals(editor.sectionText.getText()));
        editor.titleText.setText("How to sign an APK");
        editor.contentEditor.setText("Which key is for the release build?");
        return editor;
    }

    /** The server's section 12, where the user may post. */
    private static ForumTestServer sectionTwelve(ForumTestServer server) {
        return server.answer("/sections/getSectionList", "{\"code\":0,\"result\":[{\"fid\":\"12\",\"name\":\"App signing\"}]}")
            .answer("/users/getUserPermissions", "{\"code\":0,\"result\":{\"accessPermissions\":[{\"fid\":\"12\","
                + "\"permKey\":\"allowpost\",\"permValue\":1}],\"rolePermissions\":[{\"permKey\":\"allowpost\","
                + "\"permValue\":1}]}}");
    }

    @Test
    public void aTopicWrittenInTheEditorIsPostedWithItsTag() throws Exception {
        SendTopicActivity editor = openEditor(server);
        // with no back button in the bar, "Cancel" stands at its start, not beside "Next"
        View cancel = editor.findViewById(R.id.left_text);
        assertEquals(((ViewGroup.MarginLayoutParams) cancel.getLayoutParams()).getMarginStart(), cancel.getLeft());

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

    @Test
    public void aPicturePickedInTheEditorIsUploadedAndPostedInTheTopic() throws Exception {
        String files = System.getProperty("grs.base.url") + "files/";
        sectionTwelve(server).answer("/files/getFileUploadInfo", "{\"code\":0,\"result\":{\"authCode\":\"up7\","
            + "\"url\":\"" + files + "upload\"}}")
            .answer("/files/upload", "{\"code\":0,\"result\":{\"resultCode\":\"0\",\"UploadFileRsp\":{\"ifSuccess\":1,"
                + "\"fileInfoList\":[{\"fileDestUlr\":\"" + files + "pic7.png\"}]}}}");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic7.png");
        Files.write(picture.toPath(), new byte[64]);
        AppHost.storePictures(picture);
        AppHost host = new AppHost();
        host.start(SendTopicActivity.class.getName(), "selected_section=12");

        // the picker's first picture goes into the text, then the topic goes out with a tag
        for (String step : new String[] {"type:input_title=How to sign an APK",
            "type:input_content=Which key is for the release build?", "row:input_toolbar=1", "row:recycler_view=1", "add",
            "right_text", "add_tags_btn", "dialog:text_add", "dialog:confirm", "right_text"}) {
            host.click(step);
        }

        assertTrue(server.sent("/files/upload").get(0).contains("up7"));
        String content = JsonParser.parseString(server.sent("/topics/submitTopic").get(0)).getAsJsonObject()
            .get("content").getAsString();
        assertTrue(content, content.contains(files + "pic7.png"));
    }

    @Test
    public void aTopicOpenedForEditingCanStillBePostedAfterTheScreenIsRecreated() throws Exception {
        sectionTwelve(server).answer("/developer/getTopicClass", "{\"returnCode\":\"0\",\"result\":\"{\\\"code\\\":0,"
            + "\\\"result\\\":[]}\"}")
            .answer("/sections/getSectionDetailById", "{\"code\":0,\"result\":{\"fid\":\"12\",\"name\":\"App signing\"}}")
            .answer("/topics/getTopicDetail", "{\"code\":0,\"result\":{\"tid\":\"9001\",\"fid\":\"12\","
                + "\"title\":\"How to sign an APK\",\"content\":\"Which key?\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTopicActivity.class).putExtra("topId", "9001");
        ActivityController<EditTopicActivity> controller = Robolectric.buildActivity(EditTopicActivity.class, intent).setup();
        await(() -> "App signing".contentEquals(controller.get().sectionText.getText()));

        // the screen turns, then the user posts the edit: the topic is looked up again before the reward step
        controller.recreate().get().findViewById(R.id.right_text).performClick();

        await(() -> server.sent("/topics/getTopicDetail").size() == 2);
    }
}
