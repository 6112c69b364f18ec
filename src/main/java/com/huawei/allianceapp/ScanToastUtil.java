package com.huawei.allianceapp;

/**
 * Show Toast.
 */
public class ScanToastUtil {

    /**
     * Shows a toast that the code cannot be read.
     */
    public static void showCannotReadCodeToast() {
        // Uses the application context, so the toast does not depend on any activity being alive.
        AllianceApplication application = AllianceApplication.getInstance();
        ToastManager.getInstance().showToast(application.getApplicationContext(),
                R.string.scan_cannot_read_code);
    }

    /**
     * Shows a toast that the scan gave no result.
     */
    public static void showNoResultToast() {
        AllianceApplication application = AllianceApplication.getInstance();
        ToastManager.getInstance().showToast(application.getApplicationContext(),
                R.string.scan_no_result);
    }
}
