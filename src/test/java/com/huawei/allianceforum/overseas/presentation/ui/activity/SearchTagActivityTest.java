/*
 * Drives SearchTagActivity under Robolectric, with one getTagList answer serving both the opening
 * load and the name search. The tests wait on views or adapter contents that fill in
 * asynchronously. They then check the screen and the request bodies recorded by the server. The
 * start of TagTopicListActivity is read through ForumTestServer.started.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;
import com.huawei.allianceforum.common.presentation.TagView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tags of the overseas forum: the tag search screen opens on the top tags from the forum server and
 * a tapped tag opens its topics; a searched name lists the matching tags with the server's total.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTagActivityTest {
    /**
     * Two tags: t1, named ai with 3 quotes, and t2, named ml with no quotes; the total is 57.
     */
    @Rule
    public final ForumTestServer server = new ForumTestServer().answer("/tags/getTagList",
        "{\"code\":0,\"totalCount\":57,\"result\":[{\"tagId\":\"t1\",\"name\":\"ai\",\"quotes\":3},"
            + "{\"tagId\":\"t2\",\"name\":\"ml\"}]}");

    @Test
    public void theTopTagsShowAndATappedTagOpensItsTopics() throws Exception {
        SearchTagActivity activity = Robolectric.buildActivity(SearchTagActivity.class).setup().get();
        // One tag view per tag in the answer.
        ForumTestServer.await(() -> activity.tagFlexBox.getChildCount() == 2);

        TagView tag = (TagView) activity.tagFlexBox.getChildAt(1);
        assertEquals("ml", tag.tagNameView.getText().toString());
        tag.performClick();

        // The intent that was started carries tag_id t2, the tapped tag.
        assertEquals("t2", ForumTestServer.started(TagTopicListActivity.class).getStringExtra("tag_id"));
    }

    @Test
    public void aSearchedNameListsTheMatchingTagsWithTheTotal() throws Exception {
        SearchTagActivity activity = Robolectric.buildActivity(SearchTagActivity.class).setup().get();

        // Spaces around the name are typed so the request can be checked for the trimmed ai.
        activity.searchInput.setText(" ai ");
        activity.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        ForumTestServer.await(() -> activity.tagAdapter.getData().size() == 2);
        // The answer's quotes value of 3 shows up as getQuestions.
        assertEquals(3, activity.tagAdapter.getData().get(0).getQuestions());
        assertEquals(View.VISIBLE, activity.tagsHint.getVisibility());
        assertTrue(activity.tagsHint.getText().toString().contains("57"));
        // The top tags were asked for first.
        JsonObject sent = JsonParser.parseString(server.sent("/tags/getTagList").stream()
            .filter(body -> body.contains("\"ai\"")).findFirst().get()).getAsJsonObject();
        // The search request is picked out by its body, not by its index. Its tagName is the
        // trimmed input, and its page index starts at 1.
        assertEquals("ai", sent.get("tagName").getAsString());
        assertEquals(1, sent.get("pageIndex").getAsInt());
    }
}
