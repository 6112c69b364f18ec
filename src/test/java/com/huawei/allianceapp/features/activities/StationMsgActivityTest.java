/*
 * Checks that the system message list survives a failed next page. A static block builds a
 * 20-message first page that claims 45 messages in all. The server gives that page to every
 * queryStationMsgList request except the one at offset 21, which gets an NSP_STATUS answer.
 * scrollToTheEnd fakes reaching the last row and then the idle state. lastRequest drains the
 * recorded requests to find the latest body.
 */
package com.huawei.allianceapp.features.activities;

import static com.huawei.allianceapp.LocalServer.gateway;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;

import com.huawei.allianceapp.LocalServer;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * System messages: the list shows the first page of the station messages and asks for the next
 * page when scrolling stops at its end.
 */
@RunWith(RobolectricTestRunner.class)
public class StationMsgActivityTest {
    /**
     * A JSON page of 20 entries, m1 to m20. Because totalCount is 45, the list has more pages to
     * ask for.
     */
    private static final String FIRST_PAGE;

    static {
        StringBuilder messages = new StringBuilder();
        // Each entry is written with a leading comma, for example ",{..m1},{..m2}". substring(1)
        // then drops the first comma to give "{..m1},{..m2}".
        for (int i = 1; i <= 20; i++) {
            messages.append(",{\"msgID\":\"m").append(i).append("\",\"subject\":\"Notice ").append(i)
                .append("\",\"readStatus\":\"1\",\"sendTime\":\"2026-12-01 08:30:00\"}");
        }
        FIRST_PAGE = "{\"totalCount\":45,\"developerStationMsgList\":[" + messages.substring(1) + "]}";
    }

    // The second page (offset 21) fails; every other page request gets the first page.
    private final MockWebServer server = LocalServer.answering(new MockWebServer(),
        "\"offset\":21", "{\"NSP_STATUS\":\"6\"}", "queryStationMsgList", gateway(FIRST_PAGE));

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void aFailedNextPageKeepsTheShownMessagesAndIsAskedForAgain() throws Exception {
        StationMsgActivity activity = Robolectric.buildActivity(StationMsgActivity.class).setup().get();
        // The adapter exists only once the first page has been shown, so scrolling before that
        // would have no rows to reach.
        LocalServer.awaitMain(() -> activity.adapter != null);

        // scrolling stops at the end of the list: the next page is asked for, and fails
        scrollToTheEnd(activity);
        // loadFinished marks the end of the page request, whether it succeeded or failed.
        LocalServer.awaitMain(() -> activity.loadFinished);

        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        // After the failure the 20 messages already shown are still there, none added and none
        // lost.
        assertEquals(20, activity.adapter.getCount());
        // A second scroll to the end shows the failed offset is requested again rather than
        // skipped.
        scrollToTheEnd(activity);
        LocalServer.awaitMain(() -> activity.loadFinished);
        assertTrue(lastRequest().contains("\"offset\":21"));
    }

    private void scrollToTheEnd(StationMsgActivity activity) {
        int rows = activity.listView.getCount();
        // onScroll is called first, with the first row 0 and every row visible, so the last row
        // counts as reached when the idle state arrives on the next line.
        activity.onScroll(activity.listView, 0, rows, rows);
        activity.onScrollStateChanged(activity.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private String lastRequest() throws InterruptedException {
        String body = null;
        RecordedRequest request;
        // Each call waits up to one second for a request and returns null once none is left. The
        // loop keeps the last body and returns null if nothing was recorded.
        while ((request = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            body = request.getBody().readUtf8();
        }
        return body;
    }
}
