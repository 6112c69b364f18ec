package com.huawei.allianceforum.overseas.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.overseas.domain.model.Topic;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.OtherCenterQuestionsFragment;
import com.huawei.allianceforum.overseas.presentation.ui.fragment.QuestionsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's questions in the overseas forum (the questions tab of their page) page in from the forum
 * server (a local MockWebServer) through the topic use case; a page shorter than a full one ends the
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsViewModelTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer()
        .answer("/topics/getPersonalTopics", "{\"code\":0,\"result\":[{\"tid\":\"7\",\"title\":\"How to sign?\","
            + "\"likes\":4,\"authorInfo\":{\"uid\":\"u1\",\"nickName\":\"Ann\"}}]}");

    @Test
    public void aUsersQuestionsPageInAndAShortPageEndsTheList() throws Exception {
        User ann = new User();
        ann.setId("u1");
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuestionsFragment questions = OtherCenterQuestionsFragment.newInstance(ann);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, questions).commitNow();

        ForumTestServer.await(() -> questions.adapter.getData().size() == 1);
        Topic question = questions.adapter.getData().get(0);
        assertEquals("7", question.getTopicId());
        assertEquals("How to sign?", question.getTitle());
        assertEquals("Ann", question.getAuthor().getNickname());
        // The questions list shows the short page and asks for no next one.
        assertFalse(questions.adapter.loadState.canLoadMore());
        JsonObject sent = JsonParser.parseString(server.sent("/topics/getPersonalTopics").get(0)).getAsJsonObject();
        assertEquals("u1", sent.get("desUid").getAsString());
        assertEquals("1", sent.get("pageIndex").getAsString());
    }
}
