/*
 * Each test builds an AppChannel with a version, upgrade flag and market package, shows
 * UpdateDialog over a bare activity, and taps the delay button. Force exits are counted by an
 * observer registered with BroadcastHelper under FORCE_EXIT before each test. tearDown unregisters
 * the observer and removes the bus channel after each test. An upgrade flag of 1 makes the update
 * forced; 0 makes it optional.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.huawei.alliance.base.utils.entity.AppChannel;
import com.huawei.allianceapp.business.common.eventbus.LiveDataBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Check for updates (settings): the update prompt PersonalSettingActivity shows with the channel data. A forced
 * update can't be put off: "later" becomes "exit" and sends the force-exit broadcast; an optional one records
 * when it was last offered.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    /**
     * The action is spelled out here and must match the one the dialog sends, or exits would never
     * be counted.
     */
    private static final String FORCE_EXIT = "com.huawei.allianceapp.FORCE_EXIT_ACTION";

    private Activity activity;
    private int exits;
    /**
     * Adds one for each force-exit intent delivered to this test.
     */
    private final Observer<Intent> exitObserver = intent -> exits++;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BroadcastHelper.getInstance().register(FORCE_EXIT, exitObserver);
    }

    @After
    public void tearDown() {
        BroadcastHelper.getInstance().unregister(FORCE_EXIT, exitObserver);
        // The bus is static and sticky: later test classes in this sandbox must not hear this exit.
        LiveDataBus.getInstance().channels.remove(FORCE_EXIT);
    }

    /**
     * show applies the channel before showing the dialog, so its texts are already filled in when
     * a test reads them.
     */
    private UpdateDialog show(int upgradeFlag) {
        AppChannel channel = new AppChannel();
        channel.setVersion("2.1.0");
        channel.setUpgradeFlag(upgradeFlag);
        channel.setMarketPkg("com.huawei.appmarket");
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.setUpdateInfo(channel);
        dialog.show();
        return dialog;
    }

    @Test
    public void forcedUpdateOffersExitAndLeavesTheApp() {
        UpdateDialog dialog = show(1);
        TextView delay = dialog.findViewById(R.id.dialog_update_delay);
        assertEquals(activity.getString(R.string.update_version, "2.1.0"),
                ((TextView) dialog.findViewById(R.id.dialog_update_version)).getText().toString());
        // For a forced update, the delay button reads "exit" instead of "later".
        assertEquals(activity.getString(R.string.update_exit), delay.getText().toString());

        dialog.onBackPressed();  // the first back press only counts
        assertEquals(0, exits);
        delay.performClick();
        // Draining the looper delivers the force-exit broadcast before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, exits);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optionalUpdateLaterRecordsThePromptTime() {
        UpdateDialog dialog = show(0);
        // The time is taken just before the tap, so the recorded prompt time must fall between it
        // and the moment of the check.
        long before = System.currentTimeMillis();

        dialog.findViewById(R.id.dialog_update_delay).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, exits);
        assertFalse(dialog.isShowing());
        // Reads the stored prompt time with a default of 0, and casts through Number because the
        // value comes back untyped.
        long recorded = ((Number) SpUtils.getAppData(activity, "update_first_time", 0L)).longValue();
        assertTrue(recorded >= before && recorded <= System.currentTimeMillis());
    }
}
