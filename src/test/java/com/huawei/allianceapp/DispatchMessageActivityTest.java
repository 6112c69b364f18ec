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

/**
 * Push and link dispatch through the hwallianceapp:// entry screen: before the app is ready the
 * link is kept for the start (where handlers.DispatchMessageHandler reads it) and the splash
 * opens.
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
