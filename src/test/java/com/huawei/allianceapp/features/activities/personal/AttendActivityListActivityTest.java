/*
 * Checks the My events list against a server that answers queryMyActivity with three events of
 * statuses 1, 2 and 9. The first test reads the activity's list and adapter once loading ends. The
 * second runs the screen through AppHost and searches the texts it shows.
 */
package com.huawei.allianceapp.features.activities.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My events: the events the user takes part in come from the activity service (queryMyActivity);
 * those of a status the list shows (signed up, attended ...) are listed, each with its date.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendActivityListActivityTest {
    /**
     * JSONObject.quote turns the inner JSON into a JSON string, so resJson arrives as a string
     * that holds JSON.
     */
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/activity/v1/queryMyActivity",
        "{\"returnCode\":\"0\",\"resJson\":" + JSONObject.quote("{\"totalCount\":3,\"resultList\":["
            + "{\"activityID\":\"a1\",\"activityName\":\"DevDay\",\"attendStatus\":\"1\","
            + "\"attendTime\":\"2026-12-01 12:00:00\"},"
            + "{\"activityID\":\"a2\",\"activityName\":\"Codelab\",\"attendStatus\":\"2\"},"
            + "{\"activityID\":\"a3\",\"activityName\":\"Cancelled\",\"attendStatus\":\"9\"}]}") + "}");

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void theUsersEventsAreListed() throws Exception {
        AttendActivityListActivity activity = Robolectric.buildActivity(AttendActivityListActivity.class).setup().get();
        // Waits until the answer has filled the list before counting.
        LocalServer.awaitMain(() -> !activity.attendActivities.isEmpty());

        // Three events come back, but a3, with status 9, is not listed, which leaves 2.
        assertEquals(2, activity.adapter.getItemCount());
        // Index 1 is a2, so the order of the response is kept after a3 is dropped.
        assertEquals("Codelab", activity.attendActivities.get(1).getActivityName());
    }

    @Test
    public void anEventsRowShowsItsDate() {
        AppHost host = new AppHost();
        host.start(AttendActivityListActivity.class.getName(), "");

        // The shown texts are the failure message. Only a1 carries attendTime, and the expected
        // text keeps just its day part, without the clock time.
        assertTrue(host.texts().toString(), host.texts().contains("Time: 2026-12-01"));
    }
}
