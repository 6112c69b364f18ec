package com.huawei.allianceapp.hmsscan.processor;

import android.app.Activity;

import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;
import com.huawei.allianceapp.hmsscan.HmsScanUtil;

/**
 * pop error notice for error scan result
 */
public class ErrorScanProcessor extends AbsScanProcessor {
    public ErrorScanProcessor(AbsScanProcessor nextProcessor) {
        setNextProcessor(nextProcessor);
    }

    /**
     * always matches scan result because this is a end processor
     *
     * @param scanResultWrapper scan result
     * @return true if matched, otherwise false
     */
    @Override
    public boolean matches(HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        // This always returns true, so it catches every result the earlier processors reject. Any
        // processor placed after it would never run.
        return true;
    }

    /**
     * show toast that the scan result has no match
     *
     * @param activity activity
     * @param scanResultWrapper scan result
     */
    @Override
    public void execute(Activity activity, HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        // The scan content is ignored here, and only the generic no-result toast is shown.
        HmsScanUtil.showNoResultToast();
    }
}
