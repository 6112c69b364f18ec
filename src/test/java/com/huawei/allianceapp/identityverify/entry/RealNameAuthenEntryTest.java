/*
 * Checks how RealNameAuthenEntry routes, by reading the activities it starts from a plain
 * FragmentActivity out of Robolectric's started-activity queue. Before the host activity is built,
 * setUp installs an AppLoginManager as the login interface and saves the login info "authInfo=".
 * The first test starts verification and expects sign-in. The second feeds verify states directly
 * to handleVerifyState.
 */
package com.huawei.allianceapp.identityverify.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.features.applogin.AppLoginManager;
import com.huawei.allianceapp.features.applogin.AppLoginProcedureActivity;
import com.huawei.allianceapp.identityverify.activity.AuthenticationFailedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Identity verification entry: without a session the user signs in first; a verify state routes to
 * the developer type choice (not verified), the failure page (rejected), or only a toast (others).
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenEntryTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The login interface is set before the login info is saved and before the activity is
        // built, so the entry sees both.
        UserAuthManager.getInstance().appLoginInterface = new AppLoginManager();
        UserAuthManager.saveLoginInfo(context, "authInfo=");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private String nextStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call pops one intent off the shadow queue, so consecutive calls walk the starts in
        // order and return null once none are left.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void verificationWithoutSessionStartsSignInFirst() {
        RealNameAuthenEntry.getInstance().startRealNameAuth(activity);

        assertEquals(AppLoginProcedureActivity.class.getName(), nextStarted());
        // A second null read proves that sign-in was the only activity started.
        assertNull(nextStarted());
    }

    @Test
    public void verifyStateRoutesToTheMatchingPage() {
        RealNameAuthenEntry entry = RealNameAuthenEntry.getInstance();

        // Each state is followed by a single read, so every result belongs to its own call: 0
        // opens the type choice, 3 opens the failure page.
        entry.handleVerifyState(0, activity);
        assertEquals(SelectDeveloperTypeActivity.class.getName(), nextStarted());
        entry.handleVerifyState(3, activity);
        assertEquals(AuthenticationFailedActivity.class.getName(), nextStarted());
        entry.handleVerifyState(1, activity);
        // State 1 starts nothing.
        assertNull(nextStarted());
    }
}
