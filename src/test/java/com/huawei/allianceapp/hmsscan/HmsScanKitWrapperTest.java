package com.huawei.allianceapp.hmsscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.alliance.oauth.UserAuthManager;
import com.huawei.allianceapp.features.applogin.AppLoginManager;
import com.huawei.allianceapp.features.activities.personal.CheckInActivity;
import com.huawei.allianceapp.handlers.OpenGwHandlerTest;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

/**
 * Event check-in by QR: a scanned check-in code goes through the scan result chain to the
 * check-in screen once the user is signed in; other codes fall through the chain.
 */
@RunWith(RobolectricTestRunner.class)
public class HmsScanKitWrapperTest {
    private Activity activity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        UserAuthManager.getInstance().appLoginInterface = new AppLoginManager();
        UserAuthManager.saveLoginInfo(context, OpenGwHandlerTest.SESSION);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HmsScanKitWrapper.currentActivity = new WeakReference<>(activity);
    }

    @After
    public void tearDown() {
        UserAuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), "authInfo=");
    }

    private static Intent scanned(String text) {
        return new Intent().putExtra("SCAN_RESULT",
            new HmsScan(HmsScan.QRCODE_SCAN_TYPE, HmsScan.PURE_TEXT_FORM, text));
    }

    @Test
    public void checkInCodeOpensTheCheckInScreen() {
        String code = "{\"id\":\"act-1\",\"signId\":\"sign-9\"}";

        HmsScanKitWrapper.handleScanResult(Activity.RESULT_OK, scanned(code));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(code, started.getStringExtra("attendActivityId"));
    }

    @Test
    public void otherCodesAndCancelledScansOpenNothing() {
        HmsScanKitWrapper.handleScanResult(Activity.RESULT_OK,
            scanned("{\"id\":\"act-1\",\"signId\":\"sign-9\",\"extra\":1}"));
        HmsScanKitWrapper.handleScanResult(Activity.RESULT_OK, scanned("plain text"));
        HmsScanKitWrapper.handleScanResult(Activity.RESULT_CANCELED, scanned("{\"id\":\"a\",\"signId\":\"b\"}"));

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
