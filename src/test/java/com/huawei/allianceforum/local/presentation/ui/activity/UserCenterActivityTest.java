package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.R;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user's own page in the local forum: it opens with its four tabs (topics, comments,
 * favourites, drafts), and a tap on the description opens the profile editor, which saves the new
 * description on the forum server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/users/getMyPersonalDetail", "{\"code\":0,\"result\":{\"uid\":\"u1\",\"nickName\":\"Me\","
            + "\"desc\":\"Old bio\"}}")
        .answer("/ForumUser/modifyForumUser", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"code\\\":\\\"00000\\\","
            + "\\\"result\\\":{\\\"status\\\":0}}\"}");

    @Test
    public void theProfileEditorSavesTheNewDescription() throws Exception {
        User me = new User();
        me.setId("u1");
        UserCenterActivity.start(RuntimeEnvironment.getApplication(), me);
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class,
            ForumTestServer.started(UserCenterActivity.class)).setup().get();
        ForumTestServer.await(() -> page.tabLayout.getTabCount() == 4);

        page.findViewById(R.id.user_desc).performClick();
        Intent edit = ForumTestServer.started(EditPersonalProfileActivity.class);
        EditPersonalProfileActivity editor = Robolectric.buildActivity(EditPersonalProfileActivity.class, edit)
            .setup().get();
        assertEquals("Old bio", editor.descInput.getText().toString());
        editor.descInput.setText("New bio");
        editor.save();

        ForumTestServer.await(editor::isFinishing);
        JsonObject sent = JsonParser.parseString(server.sent("/ForumUser/modifyForumUser").get(0)).getAsJsonObject()
            .getAsJsonObject("forumUserPrivacyInfo");
        assertEquals("u1", sent.get("forumUid").getAsString());
        assertEquals("New bio", sent.get("desc").getAsString());
    }
}
