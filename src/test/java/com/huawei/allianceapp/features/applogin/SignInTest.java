package com.huawei.allianceapp.features.applogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.team.TeamInfoDialogActivity;
import com.huawei.allianceapp.host.AppHost;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in from the launcher: after the privacy notice the main tabs start the sign-in, the account
 * picker hands back a code, the app trades it for a session at its server, fetches the user, runs
 * the login chain (terms agreed on their page, then the team) and comes back to the main tabs
 * signed in. A user of two teams picks one in the team dialog, and switches later from the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final MockWebServer server = new MockWebServer();

    private final Context context = RuntimeEnvironment.getApplication();

    private final AppHost host = new AppHost();

    private static final String TWO_TEAMS = "{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"user1\",\"name\":\"Li\","
        + "\"countryCode\":\"CN\",\"siteId\":1},{\"id\":\"team9\",\"name\":\"Team nine\",\"countryCode\":\"CN\",\"siteId\":1}]}";

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        server.shutdown();
    }

    /** Goes from the launcher through the guide, the privacy notice and the sign-in's terms page. */
    private Activity signIn(String teamList) {
        Dispatcher user1 = LocalServer.signInAnswers();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().contains("/user-team-list") ? new MockResponse().setBody(teamList)
                    : user1.dispatch(request);
            }
        });
        System.setProperty("grs.base.url", server.url("/").toString());
        host.start("", "");
        Activity screen = null;
        for (String step : new String[] {"swipe:splash_vp", "swipe:splash_vp", "swipe:splash_vp", "splash_btn",
            "privacy_agree", "privacy_agree"}) {
            screen = host.click(step);
        }
        return screen;
    }

    /** Taps the row at the position of the team list, as a user does once the screen has drawn it. */
    private void tapTeam(int position) {
        RecyclerView list = ((TeamInfoDialogActivity) host.current()).teamList;
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_team).performClick();
        host.follow();
    }

    @Test
    public void userChoosesTheSecondOfTheirTeams() {
        signIn(TWO_TEAMS);
        tapTeam(1);

        assertTrue(host.click("determine") instanceof MainTabActivity);
        assertTrue(AccountManager.isLoggedIn(context));
        assertEquals("team9", AccountUtils.getCurSelectTeam(context).getId());
    }

    @Test
    public void theMeTabSwitchesToAnotherTeam() {
        signIn(TWO_TEAMS);
        host.click("determine");
        host.click("tab_setting");

        assertTrue(host.click("team_layout") instanceof TeamInfoDialogActivity);
        tapTeam(1);
        MainTabActivity main = (MainTabActivity) host.click("determine");

        assertEquals("team9", AccountUtils.getCurSelectTeam(context).getId());
        assertEquals("Team nine", main.meFragment.loginFragment.teamNameView.getText().toString());
    }

    @Test
    public void withoutTheTeamListTheUserIsSignedInUnderTheirOwnAccount() {
        assertTrue(signIn("{\"ret\":{\"code\":1}}") instanceof MainTabActivity);
        assertTrue(AccountManager.isLoggedIn(context));
        assertNull(AccountUtils.getCurSelectTeam(context));
    }
}
