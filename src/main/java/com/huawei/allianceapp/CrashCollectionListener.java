package com.huawei.allianceapp;

import com.huawei.agconnect.crash.AGConnectCrash;

public class CrashCollectionListener implements TextCallback {
    @Override
    public void onSuccess(String value) {
        AGConnectCrash.getInstance().enableCrashCollection("cn".equals(value));
    }

    @Override
    public void onFailure(String url) {
        AppLog.logVerbose("CrashCollector", "onURLChange");
    }
}
