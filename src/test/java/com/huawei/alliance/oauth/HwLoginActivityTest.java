package com.huawei.alliance.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * OAuth sign-in screen: it opens the account picker (request 1000) with "skipTeamSelect" read
 * exactly; a picker that comes back without an account ends the screen with result 1.
 */
@RunWith(RobolectricTestRunner.class)
public class HwLoginActivityTest {
    @Test
    public void cancelledPickerEndsWithFailure() {
        Intent start = new Intent().putExtra("skipTeamSelect", "true");
        HwLoginActivity activity = Robolectric.buildActivity(HwLoginActivity.class, start).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        assertTrue(activity.skipTeamSelect);

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
