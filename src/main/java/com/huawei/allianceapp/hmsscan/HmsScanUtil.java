package com.huawei.allianceapp.hmsscan;

import com.huawei.alliance.base.utils.ToastUtil;
import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;

/**
 * util for scan kit
 */
public class HmsScanUtil {
    /**
     * show toast if no processor handles the scan result
     */
    public static void showNoResultToast() {
        // The application context is used, so the toast does not depend on any activity still
        // being alive.
        ToastUtil.getInstance().showShortStringRes(
                AllianceApplication.getInstance().getApplicationContext(), R.string.scan_no_result);
    }

    /**
     * show toast if the scanned code cannot be read
     */
    public static void showCannotReadCodeToast() {
        ToastUtil.getInstance().showShortStringRes(
                AllianceApplication.getInstance().getApplicationContext(), R.string.scan_cannot_read_code);
    }

}
