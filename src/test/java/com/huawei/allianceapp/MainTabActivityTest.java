package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.allianceapp.host.AppHost;
import com.huawei.allianceapp.ui.fragment.home.HomePageFragment;
import com.huawei.allicanceforum.forumentrance.ForumEntrance;
import com.huawei.allicanceforum.forumentrance.ui.fragment.ForumEntryFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main tabs as the app starts them: home first, the forum tab the forum module registers,
 * the update prompt for a newer version in the phone's store (named by the remote config's
 * defaults), and the double back press that leaves the app. The main looper's clock is never
 * advanced, so the delayed exit of the refused signature check does not run (nor does the exit
 * toast, which the toast helper drops within 500 ms of the clock's start).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    private final MockWebServer server = LocalServer.answering(new MockWebServer(), "/getportalappchannellist",
        "{\"value\":[{\"marketPkg\":\"com.huawei.appmarket\",\"version\":\"2.1.0\",\"upgradeFlag\":1}]}");

    @Rule
    public final TestRule signedOut = LocalServer.signedOut(server);

    private MainTabActivity start() {
        new ForumEntrance().onCreated(RuntimeEnvironment.getApplication());
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void startShowsHomeAndTheRegisteredForumTab() {
        MainTabActivity activity = start();

        assertTrue(activity.currentFragment instanceof HomePageFragment);
        RadioButton forumTab = (RadioButton) activity.tabBar.getChildAt(2);
        assertEquals(R.id.tab_forum_page, forumTab.getId());
        assertEquals(activity.getString(R.string.main_tab_forum), forumTab.getText().toString());

        forumTab.performClick();
        assertTrue(activity.currentFragment instanceof ForumEntryFragment);
    }

    @Test
    public void aNewerVersionInTheStoreOfAHuaweiPhoneIsOffered() throws Exception {
        AppHost.huaweiPhone();

        MainTabActivity activity = start();
        LocalServer.awaitMain(() -> activity.updateDialog != null);

        assertTrue(activity.updateDialog.isShowing());
        assertEquals(activity.getString(R.string.update_version, "2.1.0"), ((TextView) activity.updateDialog
            .findViewById(R.id.dialog_update_version)).getText().toString());
        assertEquals(activity.getString(R.string.update_message, "AppGallery"), ((TextView) activity.updateDialog
            .findViewById(R.id.dialog_update_msg)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainTabActivity activity = start();

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
