package com.huawei.allianceapp.features.settings.workorder.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.settings.workorder.model.matadata.TicketInfo;
import com.huawei.allianceapp.features.settings.workorder.model.response.TicketListResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * My work orders: a page of the server's ticket list becomes rows with the summary, the date part
 * of the last update, a status label, and an unread mark for tickets not yet checked.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketArrayAdapterTest {
    private static final String PAGE = "{\"code\":0,\"value\":{\"list\":["
            + "{\"id\":\"t1\",\"summary\":\"Upload fails\",\"status\":1,\"ticketeCheckState\":\"1\","
            + "\"lastUpateTime\":\"2026-12-01 08:30:00\"},"
            + "{\"id\":\"t2\",\"summary\":\"Refund\",\"status\":3,\"ticketeCheckState\":\"0\"}]}}";

    @Test
    public void rowsShowSummaryDateStatusAndUnreadMark() {
        Context context = RuntimeEnvironment.getApplication();
        List<TicketInfo> tickets = new Gson().fromJson(PAGE, TicketListResp.class).getValue().getList();
        TicketArrayAdapter adapter = new TicketArrayAdapter(context, tickets, R.layout.item_listview_ticket);
        FrameLayout parent = new FrameLayout(context);

        View first = adapter.getView(0, null, parent);
        assertEquals("Upload fails", text(first, R.id.work_order_title));
        assertEquals("2026-12-01", text(first, R.id.work_order_time));
        assertEquals(context.getString(R.string.ticket_status_processing), text(first, R.id.work_order_status));
        assertEquals(View.VISIBLE, first.findViewById(R.id.station_msg_status).getVisibility());

        // A recycled row: the checked ticket hides the mark; with no update time the old date stays.
        View second = adapter.getView(1, first, parent);
        assertEquals("Refund", text(second, R.id.work_order_title));
        assertEquals(context.getString(R.string.ticket_status_close), text(second, R.id.work_order_status));
        assertEquals(View.INVISIBLE, second.findViewById(R.id.station_msg_status).getVisibility());
        assertEquals("2026-12-01", text(second, R.id.work_order_time));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
