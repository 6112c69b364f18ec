package com.huawei.allianceapp.hmsscan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.LocalServer;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.features.activities.personal.CheckInActivity;
import com.huawei.allianceapp.ui.activity.CustomScanActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/**
 * Event check-in by QR: the Me tab's scan icon opens the scan screen for the main screen, the
 * scanned code comes back as that screen's result and goes through the scan result chain to the
 * check-in screen; other codes fall through the chain to its last link, which says that no
 * function knows them.
 */
@RunWith(RobolectricTestRunner.class)
public class HmsScanKitWrapperTest {
    private final MockWebServer server = new MockWebServer();

    @Rule
    public final TestRule signedIn = LocalServer.signedIn(server);

    /**
     * Starts the main screen of a signed-in user, taps the Me tab's scan icon, allows the camera
     * when the scan screen asks for it, lets the scan kit read text on the scan screen and hands that
     * screen's result back; answers what the main screen starts then.
     */
    private Intent scan(String text) throws InterruptedException {
        MainTabActivity main = LocalServer.openMeTab(server);
        main.findViewById(R.id.scan_icon).performClick();
        IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomScanActivity.class.getName(), opened.intent.getComponent().getClassName());

        ActivityController<CustomScanActivity> screen =
            Robolectric.buildActivity(CustomScanActivity.class, opened.intent);
        boolean held = RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED;
        CustomScanActivity scanner = screen.setup().get();
        // the scan screen asks for the camera when the app does not hold it yet
        PermissionsRequest asked = shadowOf(scanner).getLastRequestedPermission();
        assertEquals("the scan screen asks for the camera when the app lacks it", held, asked == null);
        if (!held) {
            assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
            // the system's dialog covers the screen; the user allows the camera there
            screen.pause();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
            screen.resume();
        }
        IntentForResult kit = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(kit.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT_CODE", 0)
            .putExtra("SCAN_RESULT", new HmsScan(HmsScan.QRCODE_SCAN_TYPE, HmsScan.PURE_TEXT_FORM, text)));
        assertTrue(scanner.isFinishing());

        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(opened.intent, shadowOf(scanner).getResultCode(),
            shadowOf(scanner).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void checkInCodeFromTheMeTabOpensTheCheckInScreen() throws InterruptedException {
        String code = "{\"id\":\"act-1\",\"signId\":\"sign-9\"}";

        Intent started = scan(code);

        assertEquals(CheckInActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(code, started.getStringExtra("attendActivityId"));
    }

    @Test
    public void theScanScreenOpensTheScanKitOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class).setup().get();

        assertEquals(ScanUtil.ACTION_SCAN, shadowOf(scanner).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(scanner).getNextStartedActivityForResult());
    }

    @Test
    public void otherCodesOpenNothingAndSayNoFunctionKnowsThem() throws InterruptedException {
        assertNull(scan("{\"id\":\"act-1\",\"signId\":\"sign-9\",\"extra\":1}"));
        // ToastUtil drops a toast within 500 ms of the last one; the test clock starts near 0.
        ToastUtil.getInstance().lastShowTime = -1000L;
        assertNull(scan("https://example.com/x"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.scan_no_result),
            ShadowToast.getTextOfLatestToast());
    }
}
