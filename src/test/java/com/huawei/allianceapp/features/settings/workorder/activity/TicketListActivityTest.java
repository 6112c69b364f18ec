/*
 * The server answers the list and info paths for every test. The first test waits for the tickets,
 * taps the second row, then builds the detail screen from the started intent; the second gives
 * /ticket/info an answer without details and waits for loading to stop; the third drives the
 * filter through an AppHost. replyText builds one conversation row and reads a text view from it.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * My work orders: the list screen asks the ticket service (terminalticketlist) for the first page of
 * the user's tickets and shows a row a ticket; a tap opens that ticket's detail, which asks for the
 * ticket (ticket/info) and shows its conversation, the service's answers apart from the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketListActivityTest {
    /**
     * Two tickets, t2 being Refund with status 3; t2's detail holds two replies, role 1 and role
     * 0.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/ticket/terminalticketlist",
        "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"code\":\"00000\",\"value\":{\"list\":["
            + "{\"id\":\"t1\",\"summary\":\"Upload fails\",\"status\":1},"
            + "{\"id\":\"t2\",\"summary\":\"Refund\",\"status\":3}],\"pageInfo\":{\"totalRecords\":2}}}") + "}",
        "/ticket/info", "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"code\":\"00000\",\"value\":{\"id\":\"t2\","
            + "\"ticketNo\":\"T-2\",\"status\":3,\"defectReplys\":[{\"createTime\":\"2024-05-01 09:00:00\",\"content\":\"Paid twice\","
            + "\"role\":1},{\"createTime\":\"2024-05-01 09:30:00\",\"content\":\"Refunded\",\"role\":0}]}}") + "}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void firstPageIsListedAndATapOpensTheTicket() throws Exception {
        TicketListActivity activity = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        // The ticket list fills on the main thread once the answer is parsed.
        LocalServer.awaitMain(() -> !activity.tickets.isEmpty());

        assertEquals(2, activity.adapter.getCount());
        assertEquals("Refund", activity.tickets.get(1).getSummary());

        // lastClickTime is set to -1000 so the tap counts as coming long after any earlier one.
        activity.lastClickTime = -1000L;
        // Position 1 is the second ticket, t2.
        activity.listView.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t2", detail.getStringExtra("id"));

        TicketDetailActivity ticket = Robolectric.buildActivity(TicketDetailActivity.class, detail).setup().get();
        ListView conversation = ticket.findViewById(R.id.msg_list);
        // The conversation has three rows for its two replies; rows 1 and 2 hold the replies.
        LocalServer.awaitMain(() -> conversation.getAdapter().getCount() == 3);
        assertEquals("Paid twice", replyText(conversation, 1, R.id.reply_text));
        // The role 1 reply is shown in reply_text, the role 0 reply in solution_text, which keeps
        // the service's answers apart from the user's.
        assertEquals("Refunded", replyText(conversation, 2, R.id.solution_text));
    }

    @Test
    public void aTicketAnsweredWithoutItsDetailsStopsLoading() throws Exception {
        // This answer has code 00000 but no value, so the detail has no ticket to show.
        LocalServer.answering(server, "/ticket/info",
            "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"code\":\"00000\"}") + "}");
        TicketDetailActivity ticket = Robolectric.buildActivity(TicketDetailActivity.class,
            new Intent().putExtra("id", "t2")).setup().get();
        // The loading view goes away even though no ticket details arrived.
        LocalServer.awaitMain(() -> ticket.loadingView.getVisibility() == View.GONE);

        assertEquals(View.GONE, ticket.loadingView.getVisibility());
    }

    @Test
    public void aTappedStatusOfTheFilterIsShownSelected() throws Exception {
        AppHost host = new AppHost();
        host.start(TicketListActivity.class.getName(), "");
        host.click("filterView_layout");
        // Taps the filter status labelled Details needed.
        host.click("text:Details needed");
        // the screen as it is drawn (the runner's PNG)
        host.shot(new File(host.current().getCacheDir(), "screen.png").getPath());

        // Child 3 of the status flow layout is the status that was tapped.
        TextView details = (TextView) ((TicketListActivity) host.current()).filterLayout.statusFlowLayout.getChildAt(3);
        // The selected status is drawn in the standard blue.
        assertEquals(details.getContext().getColor(R.color.alliance_standard_color_blue_style), details.getCurrentTextColor());
    }

    /**
     * getView is given no recycled view, so each call builds the row from the adapter's item at
     * that position.
     */
    private static String replyText(ListView conversation, int position, int textId) {
        return ((TextView) conversation.getAdapter().getView(position, null, conversation).findViewById(textId)).getText().toString();
    }
}
