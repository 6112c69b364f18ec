package com.huawei.allianceforum.local.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.UrlConfig;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.local.domain.model.Topic;
import com.huawei.allianceforum.local.presentation.util.H5Api;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reading a topic in the local forum: a topic opened from a list shows its page in the topic
 * screen's web view and stays open for the signed-in user; the forum tab's row opens its topic when
 * the user touches the words of a title that follows a label.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn();

    @Test
    public void aTopicOpenedFromAListShowsItsPage() throws Exception {
        TopicDetailActivity activity = openTopic42();
        assertFalse(activity.isFinishing());
        assertEquals("https://localhost/forum/topic/42", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void aReplyDraftIsKeptWhenAnotherReplyOfTheTopicIsDrafted() throws Exception {
        TopicDetailActivity activity = openTopic42();
        replyTo(activity, "c1").setText("First answer");
        ShadowDialog.getLatestDialog().onBackPressed();
        replyTo(activity, "c2").setText("Second answer");
        ShadowDialog.getLatestDialog().onBackPressed();

        assertEquals("First answer", replyTo(activity, "c1").getText().toString());
    }

    private static EditText replyTo(TopicDetailActivity activity, String commentId) {
        H5Api.openReplyTopicDialog(Map.of("sectionId", "9", "topicId", "42", "parentCommentId", commentId), activity);
        shadowOf(activity.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.relay_edit_text);
    }

    private static TopicDetailActivity openTopic42() throws Exception {
        // The trusted hosts come from the app's configuration server; here it trusts this machine.
        UrlConfig.setWhiteList(Collections.singletonList("localhost"));
        Topic topic = new Topic();
        topic.setTopicId("42");
        topic.setDetailUrl("https://localhost/forum/topic/42");
        TopicDetailActivity.startWithTopic(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), topic, false);

        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class,
            ForumTestServer.started(TopicDetailActivity.class)).setup().get();

        // The page loads once the forum's token refresh answers, on its worker thread.
        ForumTestServer.await(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);
        return activity;
    }

    @Test
    public void aTopicOpensFromTheForumTabWhenTheWordsOfItsLabelledTitleAreTouched() {
        server.answer("/topics/getTopicListCn", "{\"code\":0,\"result\":[{\"tid\":\"7\",\"title\":\"Signing an APK\","
            + "\"digest\":1,\"detailUrl\":\"https://localhost/forum/topic/7\"}]}");
        AppHost host = new AppHost();
        host.start(MainTabActivity.class.getName(), "");
        host.click("tab_forum_page");

        // the title line reads "DigestSigning an APK": the words are no link, so the row under them takes the touch
        host.click("text:Signing an APK");
        List<String> shown = host.visited();
        assertEquals(TopicDetailActivity.class.getName(), shown.get(shown.size() - 1));
    }
}
