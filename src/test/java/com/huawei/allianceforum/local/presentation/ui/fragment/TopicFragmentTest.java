/*
 * Opens the main tab host, goes to the forum tab and into the App signing section, then taps the
 * most-replies sort. It checks that exactly one more topic-list request went out, with section id
 * 12 and filterCondition 3, and that the list now shows the topic from the new answer.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceforum.ForumTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A section's topic list on the local forum tab: the sort row beside Filter asks the forum server
 * for the section's topics in the order the user taps, once a tap, and draws the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().signedIn()
        .answer("/sections/getSectionList", "{\"code\":0,\"result\":[{\"fid\":\"12\",\"name\":\"App signing\"}]}")
        .answer("/topics/getTopicListCn", "{\"code\":0,\"result\":[{\"tid\":\"1\",\"title\":\"Newest topic\"}]}");

    @Test
    public void mostRepliesAsksOnceForTheSectionsTopicsBySortTypeThreeAndShowsThem() {
        AppHost host = new AppHost();
        host.start(MainTabActivity.class.getName(), "");
        host.click("tab_forum_page");
        host.click("text:App signing");
        // The answer is swapped only after the section's first list was drawn, so "Most replied
        // topic" can only come from the request the sort tap makes.
        server.answer("/topics/getTopicListCn", "{\"code\":0,\"result\":[{\"tid\":\"2\",\"title\":\"Most replied topic\"}]}");
        // Requests made while opening the tab and the section are counted here, so the check below
        // sees only the one the tap adds.
        int before = server.sent("/topics/getTopicListCn").size();

        host.click("forum_sort_by_reply_number");

        List<String> sent = server.sent("/topics/getTopicListCn");
        assertEquals(before + 1, sent.size());
        // The last body sent is the sort request; its sectionId comes from the fid of the section
        // that was tapped.
        JsonObject last = JsonParser.parseString(sent.get(sent.size() - 1)).getAsJsonObject();
        assertEquals("12", last.get("sectionId").getAsString());
        assertEquals("3", last.get("filterCondition").getAsString());
        assertTrue(host.texts().contains("Most replied topic"));
    }
}
