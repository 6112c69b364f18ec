package com.huawei.allianceforum.local.presentation.viewmodel;

import static com.huawei.allianceforum.ForumTestServer.await;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.local.domain.model.Topic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Editing a topic in the local forum: the editor's view model sends the edited topic through the
 * forum's topic use case and repository (the server is a local MockWebServer) and answers the
 * reward screen through its callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTopicViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/topics/editTopic", "{\"code\":0,\"result\":{\"tid\":\"9001\",\"fid\":\"12\","
            + "\"title\":\"How to sign an APK (edited)\"}}");

    @Test
    public void editingATopicSendsTheEditAndHandsBackTheTopic() throws Exception {
        EditTopicViewModel viewModel = new EditTopicViewModel(SendTopicViewModelTest.topicUseCase(server), null,
            new EventReporter(RuntimeEnvironment.getApplication()));
        SendTopicViewModelTest.PostAnswer callback = new SendTopicViewModelTest.PostAnswer();
        Topic edited = SendTopicViewModelTest.draft();
        edited.setTopicId("9001");

        viewModel.fetchTopic(edited, callback);

        assertEquals("posted", await(callback.answer));
        assertEquals("How to sign an APK (edited)", callback.topic.getTitle());
        assertEquals("9001", JsonParser.parseString(server.sent("/topics/editTopic").get(0)).getAsJsonObject()
            .get("topicId").getAsString());
    }
}
