package com.huawei.allianceapp.features.applogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AccountManager;
import com.huawei.allianceapp.AccountUtils;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SplashAdActivity;
import com.huawei.allianceapp.features.activities.PrivacyWebViewActivity;
import com.huawei.allianceapp.features.activities.team.TeamInfoDialogActivity;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.terms.fragment.PrivacyAgreementOverseaFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Sign-in from the launcher: after the privacy notice the main tabs start the sign-in, the account
 * picker hands back a code, the app trades it for a session at its server, fetches the user, runs
 * the login chain (terms agreed on their page, then the team) and comes back to the main tabs
 * signed in. A user of two teams picks one in the team dialog, and switches later from the Me tab;
 * a team of another site restarts the app at its launch screen, which signs the user out. A user
 * who backs out of the account picker stays signed out and is told the sign-in failed.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final MockWebServer server = new MockWebServer();

    private final Context context = RuntimeEnvironment.getApplication();

    private final AppHost host = new AppHost();

    private static final String TWO_TEAMS = "{\"ret\":{\"code\":0},\"teams\":[{\"id\":\"user1\",\"name\":\"Li\","
        + "\"countryCode\":\"CN\",\"siteId\":1},{\"id\":\"team9\",\"name\":\"Team nine\",\"countryCode\":\"CN\",\"siteId\":1}]}";

    /** The same teams, the second of another site (Germany, site 5). */
    private static final String OTHER_SITE = TWO_TEAMS.replace("\"CN\",\"siteId\":1}]", "\"DE\",\"siteId\":5}]");

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        System.clearProperty("signin");
        server.shutdown();
    }

    /**
     * Goes from the launcher through the guide and the privacy notice, which starts the sign-in; the
     * server answers the request whose path holds part with answer, the rest as user1's sign-in.
     */
    private Activity throughTheConsent(String part, String answer) {
        Dispatcher user1 = LocalServer.signInAnswers();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().contains(part) ? new MockResponse().setBody(answer)
                    : user1.dispatch(request);
            }
        });
        System.setProperty("grs.base.url", server.url("/").toString());
        host.start("", "");
        Activity screen = null;
        for (String step : new String[] {"swipe:splash_vp", "swipe:splash_vp", "swipe:splash_vp", "splash_btn",
            "privacy_agree"}) {
            screen = host.click(step);
        }
        return screen;
    }

    /** Signs in from the launcher, agreeing to the terms on the sign-in's terms page. */
    private Activity signIn(String teamList) {
        throughTheConsent("/user-team-list", teamList);
        return host.click("privacy_agree");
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

    /** Signs in under the user's own team and confirms the second team from the Me tab. */
    private MainTabActivity switchTeamOnTheMeTab(String teamList) {
        signIn(teamList);
        MainTabActivity main = (MainTabActivity) host.click("determine");
        host.click("tab_setting");

        assertTrue(host.click("team_layout") instanceof TeamInfoDialogActivity);
        tapTeam(1);
        host.click("determine");
        return main;
    }

    @Test
    public void theMeTabSwitchesToAnotherTeam() {
        MainTabActivity main = switchTeamOnTheMeTab(TWO_TEAMS);

        assertSame(main, host.current());
        assertEquals("team9", AccountUtils.getCurSelectTeam(context).getId());
        assertEquals("Team nine", main.meFragment.loginFragment.teamNameView.getText().toString());
    }

    @Test
    public void aTeamOfAnotherSiteRestartsTheAppAtItsLaunchScreenSignedOut() {
        MainTabActivity main = switchTeamOnTheMeTab(OTHER_SITE);

        assertTrue(main.isDestroyed());
        List<String> shown = host.visited();
        assertTrue(shown.subList(shown.lastIndexOf(TeamInfoDialogActivity.class.getName()), shown.size())
            .contains(SplashAdActivity.class.getName()));
        assertFalse(AccountManager.isLoggedIn(context));
    }

    @Test
    public void cancellingTheAccountPickerLeavesTheUserSignedOut() {
        System.setProperty("signin", "cancel");

        assertTrue(throughTheConsent("/user-team-list", TWO_TEAMS) instanceof MainTabActivity);
        assertFalse(AccountManager.isLoggedIn(context));
        assertEquals(context.getString(R.string.toast_login_failed), host.lastToast());
    }

    @Test
    public void aUserOutsideChinaAndEuropeOpensThePrivacyStatementFromTheTermsPage() {
        Activity terms = throughTheConsent("/developer/v1/getinfo",
            LocalServer.developer(1).replace("\\\"userType", "\\\"country\\\":\\\"SG\\\",\\\"userType"));
        assertTrue(((FragmentActivity) terms).getSupportFragmentManager().getFragments().get(0)
            instanceof PrivacyAgreementOverseaFragment);
        TextView line = terms.findViewById(R.id.privacy_permission);
        Spanned text = (Spanned) line.getText();
        int words = text.toString().indexOf("Privacy Statement");

        // the finger on the words: the link over them
        text.getSpans(words, words + 1, ClickableSpan.class)[0].onClick(line);
        host.follow();

        List<String> shown = host.visited();
        assertEquals(PrivacyWebViewActivity.class.getName(), shown.get(shown.size() - 1));
    }

    @Test
    public void withoutTheTeamListTheUserIsSignedInUnderTheirOwnAccount() {
        assertTrue(signIn("{\"ret\":{\"code\":1}}") instanceof MainTabActivity);
        assertTrue(AccountManager.isLoggedIn(context));
        assertNull(AccountUtils.getCurSelectTeam(context));
    }
}
