/*
 * Each test builds a fresh AboutActivity and reads its views directly. The second stores the
 * analytics setting through the AgreementManager singleton before building, so the switch starts
 * from a known value whatever an earlier test left there.
 */
package com.huawei.allianceapp.features.settings.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.AgreementManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About: it names the app's version; the analytics switch starts from the stored setting and each
 * toggle stores it again.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void namesTheAppVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version text is read from the description view.
        assertEquals("Version 14.8.1.300", activity.appDescView.getText().toString());
    }

    @Test
    public void analyticsSwitchFollowsAndStoresTheSetting() {
        AgreementManager.getInstance().setHiAnalyticsEnabled(true);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(activity.hiAnalyticsSwitch.isChecked());

        // One toggle flips the switch from true to false, and the stored setting follows it.
        activity.hiAnalyticsSwitch.performClick();

        assertFalse(activity.hiAnalyticsSwitch.isChecked());
        assertFalse(AgreementManager.getInstance().isHiAnalyticsEnabled());
    }
}
