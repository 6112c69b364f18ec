/*
 * Turns AGConnect crash collection on only when the region value equals "cn" (null turns it off);
 * URL changes are merely logged.
 */
package com.huawei.allianceapp;

import com.huawei.agconnect.crash.AGConnectCrash;

public class CrashCollectionListener implements TextCallback {
    @Override
    public void onRegionChanged(String value) {
        AGConnectCrash.getInstance().enableCrashCollection("cn".equals(value));
    }

    @Override
    public void onUrlChanged(String url) {
        AppLog.logVerbose("CrashCollector", "onURLChange");
    }
}
