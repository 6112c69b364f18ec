package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.huawei.alliance.base.storage.SafetySPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push and link dispatch through the hwallianceapp:// entry screen, which takes the links of the
 * dispatched paths: before the app is ready the link is kept for the start (where
 * handlers.DispatchMessageHandler reads it) and the splash opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchMessageActivityTest {
    private static final String LINK = "hwallianceapp://com.huawei.allianceapp/messageCenter";

    private final boolean ready = AllianceApplication.getInstance().isReady();

    @After
    public void tearDown() {
        AllianceApplication.getInstance().setReady(ready);
    }

    private DispatchMessageActivity open(Intent intent) {
        assertEquals(DispatchMessageActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentActivities(intent, 0).get(0).activityInfo.name);
        return Robolectric.buildActivity(DispatchMessageActivity.class, intent).create().get();
    }

    @Test
    public void linkBeforeTheAppIsReadyIsKeptForTheStartAndOpensTheSplash() {
        AllianceApplication.getInstance().setReady(false);
        DispatchMessageActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK, SafetySPUtil.getDecryptedValue(activity, "pushSaveInfo"));
        assertTrue(activity.isFinishing());
    }
}
