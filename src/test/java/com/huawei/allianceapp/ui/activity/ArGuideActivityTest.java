package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.allianceapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * AR guide: on the first visit the guide shows and "enter" opens the AR environment check; once
 * entered, a later visit goes straight on to the check.
 */
@RunWith(RobolectricTestRunner.class)
public class ArGuideActivityTest {
    @Test
    public void enteringOpensTheCheckAndLaterVisitsSkipTheGuide() {
        ArGuideActivity guide = Robolectric.buildActivity(ArGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isFinishing());

        // Clicks within 500 ms of the last one are dropped; the test clock starts near 0.
        guide.lastClickTime = -1000L;
        guide.findViewById(R.id.enter_ar).performClick();
        assertEquals(ArEnvDetectActivity.class.getName(),
            shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        ArGuideActivity again = Robolectric.buildActivity(ArGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ArEnvDetectActivity.class.getName(),
            shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
