package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;

import com.huawei.allianceapp.business.common.permission.PermissionUtil;
import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;
import com.huawei.allianceapp.ui.activity.CustomScanActivity;

import java.lang.ref.WeakReference;

/**
 * The general QR scan: the main screen opens ui.activity.CustomScanActivity for request 20000,
 * the scan screen hands the code back as its result, and hmsscan.HmsScanKitWrapper passes it to
 * ScanResultProcessChain (check-in, developer journey, face verification, error) with the main
 * screen.
 */
public final class ActionRouter {
    private static final int REQUEST_CODE_SCAN = 20000;

    private static WeakReference<Activity> scanScreen;

    private ActionRouter() {
    }

    /**
     * Opens the scan screen; its result comes back to activity under request 20000.
     */
    public static void openScanner(Activity activity) {
        HmsScanKitWrapper.currentActivity = new WeakReference<>(activity);
        ActivityNavigator.startActivityForResult(activity, new Intent(activity, CustomScanActivity.class),
            REQUEST_CODE_SCAN);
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
     * The scan screen: the codes it delivers become its result.
     */
    public static void startSession(Activity activity) {
        scanScreen = new WeakReference<>(activity);
    }

    public static void handleResult(int resultCode, Intent data) {
        HmsScanKitWrapper.handleScanResult(resultCode, data);
    }

    public static void deliverResult(int resultCode, Intent data) {
        Activity activity = scanScreen == null ? null : scanScreen.get();
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }

    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Activity activity = HmsScanKitWrapper.currentActivity == null ? null : HmsScanKitWrapper.currentActivity.get();
        if (activity != null) {
            PermissionUtil.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
