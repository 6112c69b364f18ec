package com.huawei.allianceapp.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Me tab: the main tabs' "me" button shows the personal center, and with nobody signed in it shows
 * the signed-out panel instead of the account panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {
    @Test
    public void meTabSignedOutShowsTheSignInPanel() {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.tab_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PersonalCenterFragment me = activity.meFragment;
        assertSame(me, activity.currentFragment);
        assertTrue(me.loginFragment.isHidden());
        assertFalse(me.notLoginFragment.isHidden());
    }
}
