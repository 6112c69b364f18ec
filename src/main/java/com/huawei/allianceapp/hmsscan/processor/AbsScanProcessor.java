package com.huawei.allianceapp.hmsscan.processor;

import android.app.Activity;

import com.huawei.allianceapp.hmsscan.HmsScanKitWrapper;

/**
 * base processor for scan result
 */
public abstract class AbsScanProcessor {
    /**
     * A null value marks the end of the chain.
     */
    public AbsScanProcessor nextProcessor;

    /**
     * dispatch scan result
     *
     * @param activity activity
     * @param scanResultWrapper scan result
     */
    public void dispatch(Activity activity, HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper) {
        // Only the first matching processor executes, and later ones are never asked. If nothing
        // matches before the chain ends, the result is dropped silently.
        if (matches(scanResultWrapper)) {
            execute(activity, scanResultWrapper);

        } else if (nextProcessor != null) {
            nextProcessor.dispatch(activity, scanResultWrapper);
        }
    }

    public void setNextProcessor(AbsScanProcessor nextProcessor) {
        this.nextProcessor = nextProcessor;
    }

    /**
     * judge whether current processor matches the scan result or not
     *
     * @param scanResultWrapper scan result
     * @return true if matched, otherwise false
     */
    public abstract boolean matches(HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper);

    /**
     * execute logic of current processor
     *
     * @param activity activity
     * @param scanResultWrapper scan result
     */
    public abstract void execute(Activity activity, HmsScanKitWrapper.HmsScanResultWrapper scanResultWrapper);
}
