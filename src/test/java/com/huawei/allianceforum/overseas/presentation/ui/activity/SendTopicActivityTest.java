package com.huawei.allianceforum.overseas.presentation.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.overseas.domain.model.Topic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Writing in the overseas forum: the editor posts the question to the forum server, then opens
 * the new topic and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SendTopicActivityTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/topics/submitTopic", "{\"code\":0,\"result\":{\"topicId\":\"t9\",\"detailUrl\":\"https://localhost/t9\","
            + "\"reviewInfo\":{\"status\":0}}}");

    @Test
    public void aPostedQuestionIsSentAndItsTopicOpens() throws Exception {
        SendTopicActivity activity = Robolectric.buildActivity(SendTopicActivity.class).setup().get();
        Topic question = new Topic();
        question.setSectionId("7");
        question.setSummary("Signing an APK");
        question.setContent("<p>Which key?</p>");

        activity.postTopic(question);

        ForumTestServer.await(activity::isFinishing);
        JsonObject sent = JsonParser.parseString(server.sent("/topics/submitTopic").get(0)).getAsJsonObject();
        assertEquals("7", sent.get("sectionId").getAsString());
        assertEquals("Signing an APK", sent.get("title").getAsString());
        assertEquals("<p>Which key?</p>", sent.get("content").getAsString());
        assertEquals("t9", ForumTestServer.started(TopicDetailActivity.class).getStringExtra("topicId"));
    }
}
