/*
 * Each test requests a permission group through PermissionManager's static helpers. It then feeds
 * onRequestPermissionsResult the result the system would give, with the request code and grant
 * array the test chooses. The test checks what the shared callback recorded and which popup or
 * dialog is on screen. setUp registers the reason service and builds a bare AppCompatActivity
 * before each test, so a new activity hosts every request.
 */
package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.allianceapp.ui.dialog.SetPermissionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions through PermissionManager with the reason service the application registers
 * with Router (ModuleApi -> ModuleApiImpl): the reason shows while the system asks, and a
 * permanent denial opens the settings guide, whose closing reports the denial.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private AppCompatActivity activity;

    /**
     * Collects every permission name reported as denied; while it is empty, no denial has reached
     * the caller.
     */
    private final List<String> denied = new ArrayList<>();

    /**
     * -1 means onGranted was never called; the request codes used here are 0 and 1.
     */
    private int granted = -1;

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted(int requestCode) {
            granted = requestCode;
        }

        @Override
        public void onDenied(List<String> deniedPermissions) {
            denied.addAll(deniedPermissions);
        }
    };

    @Before
    public void setUp() throws Exception {
        // As AllianceApplication.initComponents registers it.
        Router.register(ModuleApi.class, ModuleApiImpl.class);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Requests closer than 500 ms apart are dropped; the tests run back to back.
        Thread.sleep(510);
    }

    @Test
    public void permanentDenialShowsReasonThenSettingsGuideAndReportsOnClose() {
        PermissionManager.requestCamera(activity, callback);
        // Runs the main-thread work due within the next 60 ms before the reason popup is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        ModuleApiImpl handler = (ModuleApiImpl) PermissionManager.getInstance().getPermissionHandler();
        PopupWindow reason = handler.popupWindow;
        assertTrue(reason.isShowing());

        // A camera denial closes the reason popup and opens the settings guide instead of calling
        // onDenied at once.
        PermissionManager.getInstance().onRequestPermissionsResult(activity, 0,
            new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});

        assertFalse(reason.isShowing());
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof SetPermissionDialog);
        assertTrue(guide.isShowing());
        // The denial is held back while the guide is open.
        assertTrue(denied.isEmpty());

        // Cancelling closes the guide. After the looper drains, the camera permission is the only
        // denied entry and onGranted was never called.
        guide.findViewById(R.id.permission_setting_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());
        assertEquals(List.of(Manifest.permission.CAMERA), denied);
        assertEquals(-1, granted);
    }

    @Test
    public void grantAfterTheReasonCallsBackWithoutGuide() {
        PermissionManager.requestStorage(activity, callback);
        // The storage request asks for read and write together; both are granted here.
        PermissionManager.getInstance().onRequestPermissionsResult(activity, 1,
            new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(1, granted);
        assertTrue(denied.isEmpty());
        // No dialog was shown, because the result left no permission denied.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
