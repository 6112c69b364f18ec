/*
 * Drives the overseas SendTopicActivity with a signed-in rule. postTopic submits a Topic, and
 * after the server answers, the activity starts TopicDetailActivity and finishes. The second test
 * writes a draft file into internal storage before the activity is created. It then waits for a
 * DoubleCheckDialog offering that draft.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.DoubleCheckDialog;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.data.source.local.file.InternalFileHelper;
import com.huawei.allianceforum.overseas.domain.model.Topic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Writing in the overseas forum: the editor posts the question to the forum server, then opens
 * the new topic and closes; on opening, it offers the draft it kept from the last visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTopicActivityTest {
    /**
     * submitTopic returns topic t9 with review status 0, and the section list offers section 7.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/topics/submitTopic", "{\"code\":0,\"result\":{\"topicId\":\"t9\",\"detailUrl\":\"https://localhost/t9\","
            + "\"reviewInfo\":{\"status\":0}}}")
        .answer("/sections/getSectionList", "{\"code\":0,\"result\":[{\"fid\":\"7\",\"name\":\"App signing\"}]}");

    @Test
    public void aPostedQuestionIsSentAndItsTopicOpens() throws Exception {
        SendTopicActivity activity = Robolectric.buildActivity(SendTopicActivity.class).setup().get();
        Topic question = new Topic();
        question.setSectionId("7");
        // The summary is what the request sends as its title.
        question.setSummary("Signing an APK");
        question.setContent("<p>Which key?</p>");

        activity.postTopic(question);

        // Waiting until the activity finishes makes sure the answer was handled before the
        // recorded request and the started intent are read.
        ForumTestServer.await(activity::isFinishing);
        JsonObject sent = JsonParser.parseString(server.sent("/topics/submitTopic").get(0)).getAsJsonObject();
        assertEquals("7", sent.get("sectionId").getAsString());
        assertEquals("Signing an APK", sent.get("title").getAsString());
        assertEquals("<p>Which key?</p>", sent.get("content").getAsString());
        // The detail screen gets topicId t9 from the submit answer.
        assertEquals("t9", ForumTestServer.started(TopicDetailActivity.class).getStringExtra("topicId"));
    }

    @Test
    public void aDraftKeptFromALastVisitIsOffered() throws Exception {
        // Written before the activity is built, so the file exists when setup runs; it stores only
        // a title.
        InternalFileHelper.writeFile(RuntimeEnvironment.getApplication(), "local_topic_draft",
            "{\"title\":\"Signing an APK\"}");

        Robolectric.buildActivity(SendTopicActivity.class).setup();

        // The offer is expected as the most recent dialog shown.
        ForumTestServer.await(() -> ShadowDialog.getLatestDialog() instanceof DoubleCheckDialog);
    }
}
