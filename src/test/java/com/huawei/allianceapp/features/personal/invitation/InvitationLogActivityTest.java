/*
 * Each test enqueues one response before it builds the activity, so the activity's first request
 * gets that answer, then waits on the main thread until the list has rows. The signedIn rule wraps
 * every test around the same server. The second test then drives the list's scroll listener by
 * hand to reach the loading footer and taps it.
 */
package com.huawei.allianceapp.features.personal.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.ListView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.personal.invitation.bean.InvitationItem;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Invitations and prizes: the first page of the user's invitation tasks (getInvitationLogs) is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationLogActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void invitationTasksAreListed() throws Exception {
        // resJson holds the page as an escaped JSON string: two tasks, only the first with an
        // address, which the last assertion reads.
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"totalCount\\\":2,\\\"resultList\\\":"
            + "[{\\\"invitationTaskName\\\":\\\"Task A\\\",\\\"addressInfo\\\":{\\\"name\\\":\\\"Li\\\"}},"
            + "{\\\"invitationTaskName\\\":\\\"Task B\\\"}]}\"}"));
        InvitationLogActivity activity = Robolectric.buildActivity(InvitationLogActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.invitation_listview);
        LocalServer.awaitMain(() -> list.getAdapter().getCount() > 0);

        // takeRequest returns the first request recorded, which must be the invitation log query.
        assertTrue(server.takeRequest().getPath().endsWith("/v1/invitationtask/developer/getInvitationLogs"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Task B", ((InvitationItem) list.getAdapter().getItem(1)).getInvitationTaskName());
        assertEquals("Li", ((InvitationItem) list.getAdapter().getItem(0)).getAddressInfo().getName());
    }

    @Test
    public void aTapOnTheLoadingFooterOpensNothing() throws Exception {
        // totalCount 12 against two rows on this page means further pages remain, so the footer
        // can appear.
        server.enqueue(new MockResponse().setBody("{\"returnCode\":\"0\",\"resJson\":\"{\\\"totalCount\\\":12,\\\"resultList\\\":"
            + "[{\\\"invitationTaskName\\\":\\\"Task A\\\"},{\\\"invitationTaskName\\\":\\\"Task B\\\"}]}\"}"));
        InvitationLogActivity activity = Robolectric.buildActivity(InvitationLogActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.invitation_listview);
        LocalServer.awaitMain(() -> list.getAdapter().getCount() > 0);

        // scrolled to the end: the next page is asked for under the loading footer
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Arguments are first visible 0, visible count 2, total 2: the last row is in view, the
        // list's end.
        scroll.onScroll(list, 0, 2, 2);
        // Going idle at the end is what asks for the next page.
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Position 2, just past the two tasks, is the loading footer row.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);

        // No activity is started by the footer tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
