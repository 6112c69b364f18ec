package com.huawei.allianceapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.huawei.alliance.oauth.UserAuthManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-out cleanup: a logout of the account manager runs the application's logout listener, which
 * drops the selected team and tells the app (LOGOUT broadcast) whether the region stayed.
 */
@RunWith(RobolectricTestRunner.class)
public class AllianceApplicationTest {
    private static final String LOGOUT = "com.huawei.allianceapp.action.LOGOUT";

    @Test
    public void logoutClearsTheTeamAndBroadcastsLogout() {
        Context context = RuntimeEnvironment.getApplication();
        AllianceApplication app = new AllianceApplication();
        app.attachBaseContext(context);
        AllianceApplication.setInstance(app);
        RegionManager.init(context);
        SpUtils.putAppData(context, "cur_select_team_info_encrypt", "{\"id\":\"team\"}");
        List<Intent> received = new ArrayList<>();
        Observer<Intent> observer = received::add;
        BroadcastHelper.getInstance().register(LOGOUT, observer);
        // A new observer also hears the last LOGOUT of an earlier test in this sandbox: count only
        // what this logout sends.
        shadowOf(Looper.getMainLooper()).idle();
        received.clear();
        app.registerLogoutListener();

        UserAuthManager.logout(context, false);
        shadowOf(Looper.getMainLooper()).idle();
        BroadcastHelper.getInstance().unregister(LOGOUT, observer);

        // Earlier test classes of this sandbox leave their applications' listeners behind: each sends the same LOGOUT.
        assertFalse(received.isEmpty());
        Intent logout = received.get(received.size() - 1);
        assertTrue(logout.getBooleanExtra("isSameRegion", false));
        assertFalse(logout.getBooleanExtra("tokenInvalid", true));
        assertNull(SpUtils.getAppData(context, "cur_select_team_info_encrypt", null));
    }
}
