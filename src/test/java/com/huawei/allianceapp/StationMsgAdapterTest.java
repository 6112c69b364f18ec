/*
 * Builds two messages, one with read status "0" and one with "1", hands them to StationMsgAdapter,
 * and inflates each row through getView with no view to reuse. The unread row shows its status
 * marker. The read row's marker is INVISIBLE rather than GONE, so it still takes up its space.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.allianceapp.beans.metadata.DeveloperStationMsgList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Station messages list: the unread marker shows only for read status "0".
 */
@RunWith(RobolectricTestRunner.class)
public class StationMsgAdapterTest {
    /**
     * Only the subject and read status change between rows; the send time is fixed so the row's
     * time field always has a value.
     */
    private static DeveloperStationMsgList message(String subject, String readStatus) {
        DeveloperStationMsgList msg = new DeveloperStationMsgList();
        msg.setSubject(subject);
        msg.setReadStatus(readStatus);
        msg.setSendTime("2026-12-01 08:30:00");
        return msg;
    }

    @Test
    public void onlyUnreadRowsShowTheMarker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StationMsgAdapter adapter = new StationMsgAdapter(activity,
            Arrays.asList(message("Payment notice", "0"), message("Welcome", "1")));
        FrameLayout parent = new FrameLayout(activity);

        // Passing null as the reused view makes the adapter inflate a new row for each position.
        View unread = adapter.getView(0, null, parent);
        View read = adapter.getView(1, null, parent);

        assertEquals(View.VISIBLE, unread.findViewById(R.id.station_msg_status).getVisibility());
        assertEquals(View.INVISIBLE, read.findViewById(R.id.station_msg_status).getVisibility());
        assertEquals("Payment notice", ((TextView) unread.findViewById(R.id.station_msg_title)).getText().toString());
        // The count is the size of the list given to the constructor.
        assertEquals(2, adapter.getCount());
    }
}
