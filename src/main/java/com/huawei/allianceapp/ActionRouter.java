package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;

import com.huawei.allianceapp.business.common.permission.PermissionUtil;
import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;

import java.lang.ref.WeakReference;

/**
 * The general QR scan under the names the screens use: hmsscan.HmsScanKitWrapper opens the scanner
 * from an activity (after the camera permission) and hands a result to ScanResultProcessChain
 * (check-in, developer journey, face verification, error).
 */
public final class ActionRouter {
    private ActionRouter() {
    }

    /**
     * The result comes back to the activity's onActivityResult with request code 20000.
     */
    public static void openScanner(Activity activity) {
        HmsScanKitWrapper.startScan(activity);
    }

    public static void openScan(Activity activity) {
        openScanner(activity);
    }

    /**
     * Scans again from activity, e.g. after a failed check-in.
     */
    public static void navigate(Activity activity) {
        openScanner(activity);
    }

    /**
     * A screen that runs the scanner itself: its results are processed from it.
     */
    public static void startSession(Activity activity) {
        HmsScanKitWrapper.currentActivity = new WeakReference<>(activity);
    }

    public static void handleResult(int resultCode, Intent data) {
        HmsScanKitWrapper.handleScanResult(resultCode, data);
    }

    public static void deliverResult(int resultCode, Intent data) {
        HmsScanKitWrapper.handleScanResult(resultCode, data);
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Activity activity = HmsScanKitWrapper.currentActivity == null ? null : HmsScanKitWrapper.currentActivity.get();
        if (activity != null) {
            PermissionUtil.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
