/*
 * Drives the user's own forum page against a stubbed forum server and checks what it draws and
 * sends. The rule signs in and answers three endpoints: the personal detail, the profile save and
 * the user's posts, whose one comment is stamped three minutes before the run. One test follows
 * the description tap into the profile editor and reads back the saved body. The other opens the
 * page on its comment tab and reads the first comment row.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The signed-in user's own page in the local forum: it opens with its four tabs (topics, comments,
 * favourites, drafts), and a tap on the description opens the profile editor, which saves the new
 * description on the forum server. My comments tell each comment's age and the author of the
 * comment it quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    /**
     * The profile-save answer carries its result as a JSON string inside the outer object, so its
     * inner quotes are escaped twice; the posts answer is built per run so its creation time stays
     * relative to now.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/users/getMyPersonalDetail", "{\"code\":0,\"result\":{\"uid\":\"u1\",\"nickName\":\"Me\","
            + "\"desc\":\"Old bio\"}}")
        .answer("/ForumUser/modifyForumUser", "{\"returnCode\":\"0\",\"resJson\":\"{\\\"code\\\":\\\"00000\\\","
            + "\\\"result\\\":{\\\"status\\\":0}}\"}")
        .answer("/posts/getPersonalPosts", "{\"code\":0,\"result\":[{\"createTime\":\"" + utcMinutesAgo(3)
            + "\",\"status\":2,\"content\":\"Thanks\",\"parentPostInfo\":{\"content\":\"Clear the cache\","
            + "\"authorInfo\":{\"nickName\":\"Ann\"}},\"topicInfo\":{\"title\":\"Build fails\","
            + "\"authorInfo\":{\"nickName\":\"Bo\"}}}]}");

    /**
     * Formats the moment the given number of minutes before now as yyyyMMddHHmmss in UTC with the
     * root locale, so the text depends on neither the machine's zone nor its digits; for 3 it
     * subtracts 180000 ms, and the long literal keeps the product in long arithmetic.
     */
    private static String utcMinutesAgo(int minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() - minutes * 60_000L));
    }

    @Test
    public void theProfileEditorSavesTheNewDescription() throws Exception {
        User me = new User();
        me.setId("u1");
        UserCenterActivity.start(RuntimeEnvironment.getApplication(), me);
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class,
            ForumTestServer.started(UserCenterActivity.class)).setup().get();
        ForumTestServer.await(() -> page.tabLayout.getTabCount() == 4);

        page.findViewById(R.id.user_desc).performClick();
        // The editor is built from the intent that ForumTestServer.started returns for its class
        // once the description was tapped, not from an empty intent.
        Intent edit = ForumTestServer.started(EditPersonalProfileActivity.class);
        EditPersonalProfileActivity editor = Robolectric.buildActivity(EditPersonalProfileActivity.class, edit)
            .setup().get();
        assertEquals("Old bio", editor.descInput.getText().toString());
        editor.descInput.setText("New bio");
        editor.save();

        ForumTestServer.await(editor::isFinishing);
        // The saved fields sit under forumUserPrivacyInfo in the first body sent to the save
        // endpoint; forumUid must equal the id set on the user given to start.
        JsonObject sent = JsonParser.parseString(server.sent("/ForumUser/modifyForumUser").get(0)).getAsJsonObject()
            .getAsJsonObject("forumUserPrivacyInfo");
        assertEquals("u1", sent.get("forumUid").getAsString());
        assertEquals("New bio", sent.get("desc").getAsString());
    }

    @Test
    public void myCommentsShowTheAgeAndTheQuotedAuthor() throws Exception {
        // as the Me tab's My comments opens it
        UserCenterActivity.startWithTab(RuntimeEnvironment.getApplication(), null, "comment");
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class,
            ForumTestServer.started(UserCenterActivity.class)).setup().get();

        ForumTestServer.await(() -> page.findViewById(R.id.comment_time) != null);
        assertEquals("Commented 3 minutes ago", ((TextView) page.findViewById(R.id.comment_time)).getText().toString());
        String content = ((TextView) page.findViewById(R.id.comment_content)).getText().toString();
        // The row must join the reply text, an @ mention of the quoted post author's nickname and
        // the quoted content, in that order; the topic's author is not checked.
        assertTrue(content, content.startsWith("Thanks") && content.contains("@Ann")
            && content.endsWith("Clear the cache"));
    }
}
