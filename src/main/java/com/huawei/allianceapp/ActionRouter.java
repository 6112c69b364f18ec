package com.huawei.allianceapp;

import android.app.Activity;
import android.content.Intent;

import com.huawei.allianceapp.business.common.permission.PermissionUtil;
import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;
import com.huawei.allianceapp.ui.activity.CustomScanActivity;

import java.lang.ref.WeakReference;

/**
 * The general QR scan: ui.activity.CustomScanActivity scans (camera or album) and hands the code
 * here; hmsscan.HmsScanKitWrapper passes it to ScanResultProcessChain (check-in, developer journey,
 * face verification, error) from the scanning activity.
 */
public final class ActionRouter {
    private ActionRouter() {
    }

    /**
     * Opens the scan screen.
     */
    public static void openScanner(Activity activity) {
        ActivityNavigator.startActivity(activity, new Intent(activity, CustomScanActivity.class));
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
     * The scan screen: the results it delivers are processed from it.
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
