/*
 * Drives SearchUserActivity under Robolectric: typing a name and pressing Enter must send a
 * getRecommendUserList request, fill the user list and show the total count. The test waits for
 * the count text to become visible, then checks the list, the count and the request body.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.allianceforum.ForumTestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Users of the overseas forum: a name searched from the keyboard lists the matching users the
 * forum server recommends (the default order), with the server's total.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {
    @Rule
    public final ForumTestServer server = new ForumTestServer().answer("/users/getRecommendUserList",
        "{\"code\":0,\"totalCount\":12,\"result\":[{\"uid\":\"u2\",\"nickName\":\"Ann\"}]}");

    @Test
    public void aSearchedNameListsTheMatchingUsersWithTheTotal() throws Exception {
        SearchUserActivity activity = Robolectric.buildActivity(SearchUserActivity.class).setup().get();

        // Spaces around the name are typed so the request can be checked for the trimmed an.
        activity.searchEditText.setText(" an ");
        activity.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        // The count view turning visible is what shows the answer arrived; the list and the count
        // text are read after it.
        ForumTestServer.await(() -> activity.searchNumText.getVisibility() == View.VISIBLE);
        assertEquals("Ann", activity.userListAdapter.getData().get(0).getNickname());
        assertTrue(activity.searchNumText.getText().toString().contains("12"));
        JsonObject sent = JsonParser.parseString(server.sent("/users/getRecommendUserList").get(0)).getAsJsonObject();
        assertEquals("an", sent.get("name").getAsString());
        // The first page asked for has index 1.
        assertEquals(1, sent.get("pageIndex").getAsInt());
    }
}
