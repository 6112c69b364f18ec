/*
 * Drives HwIdLoginActivity under Robolectric. Each test builds the screen, takes the
 * account-picker request it started, feeds back a picker result, and runs the main looper before
 * it checks the screen's own result.
 */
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
 * Sign-in with HUAWEI ID: the screen opens the account picker asking for an authorization code and
 * hands the code back as result 200; a picker that comes back without one ends the screen with 1.
 */
@RunWith(RobolectricTestRunner.class)
public class HwIdLoginActivityTest {
    @Test
    public void pickerCodeIsHandedBack() {
        HwIdLoginActivity activity = Robolectric.buildActivity(HwIdLoginActivity.class).setup().get();
        // By the end of setup() the screen has already started the picker. This pulls that pending
        // request so its intent can be answered.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            new Intent().putExtra("authorizationCode", "code-7").putExtra("status", 0));
        // Delivery of the result leaves work queued on the main looper. Running it lets the screen
        // set its result and finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
        // The code the picker returns under "authorizationCode" comes back to the caller under
        // "authCode".
        assertEquals("code-7", shadowOf(activity).getResultIntent().getStringExtra("authCode"));
    }

    @Test
    public void cancelledPickerEndsWithFailure() {
        HwIdLoginActivity activity = Robolectric.buildActivity(HwIdLoginActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();

        // A cancelled result with null data is the case where no code comes back.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
