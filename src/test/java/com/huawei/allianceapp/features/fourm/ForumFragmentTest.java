/*
 * Drives the app through an AppHost against a MockWebServer whose site user is picked per test.
 * Each test calls openMeTab first, so the server's answers, the sign-in and the Me tab are ready
 * before any entry is tapped. stopServer runs after every test: it clears the grs.base.url system
 * property and shuts the server down, so no test starts with the previous test's address.
 */
package com.huawei.allianceapp.features.fourm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceforum.overseas.presentation.ui.activity.FollowingListActivity;
import com.huawei.allianceforum.overseas.presentation.ui.activity.UserCenterActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My forum on the Me tab of an overseas user: a user of site 5 (Europe) opens its tabs, titled with
 * their counts, and follow lists; a user of a Russian site (8) is told they are not available.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {
    private final MockWebServer server = new MockWebServer();

    private final AppHost host = new AppHost();

    @After
    public void stopServer() throws Exception {
        System.clearProperty("grs.base.url");
        server.shutdown();
    }

    @Test
    public void aUserOfSite5OpensFavoritesAndFollowing() throws Exception {
        // Site 5 is the European case, whose forum entries open their screens.
        openMeTab("5");

        // click returns the screen on top after the tap; the visited list is the failure message,
        // so a wrong screen shows the path taken.
        Activity center = host.click("ll_fav");
        assertTrue(host.visited().toString(), center instanceof UserCenterActivity);
        // The user center builds its view pager only after it loads, so the test waits for it on
        // the main thread before reading the tabs.
        LocalServer.awaitMain(() -> center.findViewById(R.id.view_pager) != null);
        ViewPager tabs = center.findViewById(R.id.view_pager);
        // Worked example: favorites 1204 from getMyPersonalDetail is titled with a grouping
        // separator as "1,204 Favorites"; posts 12 gives the second tab "12 Replies".
        assertEquals("1,204 Favorites", tabs.getAdapter().getPageTitle(tabs.getCurrentItem()).toString());
        assertEquals("12 Replies", tabs.getAdapter().getPageTitle(1).toString());
        // The tab strip is the first child of forum_uc_tab, and each of its children is one tab
        // holding a forum_tab_text label.
        ViewGroup strip = (ViewGroup) ((ViewGroup) center.findViewById(R.id.forum_uc_tab)).getChildAt(0);
        Rect first = new Rect(), second = new Rect();
        strip.getChildAt(0).findViewById(R.id.forum_tab_text).getGlobalVisibleRect(first);
        strip.getChildAt(1).findViewById(R.id.forum_tab_text).getGlobalVisibleRect(second);
        // The first label must end before the second begins, so two titles drawn on top of each
        // other fail here.
        assertTrue(first + " touches " + second, first.right < second.left);

        host.click("back");
        assertTrue(host.visited().toString(), host.click("ll_forum_following") instanceof FollowingListActivity);
    }

    @Test
    public void aUserOfARussianSiteIsToldMyForumIsNotAvailable() throws Exception {
        // Site 8 is the Russian case, where both entries stay on the main tabs and show a dialog.
        openMeTab("8");

        for (String entry : new String[] {"ll_fav", "ll_forum_following"}) {
            assertTrue(entry, host.click(entry) instanceof MainTabActivity);
            // The first text in the shown dialog's view tree is its message.
            assertEquals(entry, "Not available", AppHost.texts(host.shownDialog().getWindow().getDecorView()).get(0));
            // Back closes the dialog, so the next entry is tapped on the Me tab again.
            host.click("back");
        }
    }

    /** Starts the main tabs, which sign in a user in Germany (DE) on this site, and shows the Me tab. */
    private void openMeTab(String site) throws Exception {
        // Besides the site user, the server answers two paths: querySign reports agreement type 1
        // as agreed, and getMyPersonalDetail gives the counts that the forum tabs show.
        LocalServer.answeringSiteUser(server, site,
            "/agreements/querySign", "{\"code\":0,\"result\":{\"signInfo\":[{\"agrType\":1,\"isAgree\":true}],"
                + "\"versionInfo\":[{\"agrType\":1}]}}",
            "/users/getMyPersonalDetail", "{\"code\":0,\"result\":{\"uid\":\"u5\",\"followers\":2,\"following\":3,"
                + "\"posts\":12,\"favorites\":1204}}");
        LocalServer.serve(server.url("/").toString());
        host.start(MainTabActivity.class.getName(), "");
        // The two privacy steps get past the notice; tab_setting then opens the Me tab.
        for (String step : new String[] {"privacy_next", "privacy_agree", "tab_setting"}) {
            host.click(step);
        }
    }
}
