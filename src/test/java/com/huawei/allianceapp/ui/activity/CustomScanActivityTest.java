package com.huawei.allianceapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.R;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * General QR scan: with the camera allowed the scan screen asks the scan kit for a code (request
 * 20000); the code it returns runs through the scan result chain, whose last link says that no
 * function knows it, and the scan screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomScanActivityTest {
    @Test
    public void scannedCodeRunsThroughTheChainAndTheScreenCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomScanActivity activity = Robolectric.buildActivity(CustomScanActivity.class).setup().get();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanUtil.ACTION_SCAN, scan.intent.getAction());
        assertEquals(20000, scan.requestCode);

        // ToastUtil drops a toast within 500 ms of the last one; the test clock starts near 0.
        ToastUtil.getInstance().lastShowTime = -1000L;
        Intent result = new Intent().putExtra("SCAN_RESULT_CODE", 0)
            .putExtra("SCAN_RESULT", new HmsScan(HmsScan.QRCODE_SCAN_TYPE, HmsScan.URL_FORM, "https://example.com/x"));
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.scan_no_result), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
