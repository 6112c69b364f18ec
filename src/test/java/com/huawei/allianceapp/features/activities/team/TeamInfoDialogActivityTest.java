/*
 * Checks team choice with no server answers set: skip_team_req and team_info put the list in the
 * intent, and record_team_info gives the remembered team. After setup the test reads the reordered
 * teams and the selection. It then confirms and reads the result code from the shadow.
 */
package com.huawei.allianceapp.features.activities.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.huawei.alliance.oauth.beans.TeamBean;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.beans.metadata.TeamListResponse;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Team choice: the remembered team is preselected and the user's own team (id = uid) goes first;
 * confirming keeps the choice and answers 10004.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInfoDialogActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * No dispatcher is given; the test needs only the sign-in that the rule sets up with this
     * server.
     */
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    @Test
    public void rememberedTeamIsPreselectedAndConfirmed() {
        TeamBean remembered = new TeamBean();
        remembered.setId("B");
        // The parsed response lists A, B and user1, in that order.
        Intent intent = new Intent(context, TeamInfoDialogActivity.class).putExtra("skip_team_req", true)
            .putExtra("team_info", new Gson().fromJson("{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"A\"},{\"id\":\"B\"},"
                + "{\"id\":\"user1\"}]}", TeamListResponse.class))
            .putExtra("record_team_info", remembered);
        TeamInfoDialogActivity activity = Robolectric.buildActivity(TeamInfoDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // user1, last in the response, comes first.
        assertEquals("user1", activity.teams.get(0).getId());
        // B also moves ahead of A, so the order is user1, B, A rather than user1, A, B. The
        // remembered team follows the user's own team.
        assertEquals("B", activity.teams.get(1).getId());
        // The preselection is the remembered team passed in record_team_info.
        assertEquals("B", activity.selectedTeam.getId());

        activity.confirmButton.performClick();
        // Lets the confirm click's posted work set the result and finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10004, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
