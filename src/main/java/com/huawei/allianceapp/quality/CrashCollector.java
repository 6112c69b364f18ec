/*
 * Implements QualityCollector for crash reporting: a country change turns crash collection on only
 * for the exact lowercase "cn", and URL changes are only logged.
 */
package com.huawei.allianceapp.quality;

import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * crash collector
 */
public class CrashCollector implements QualityCollector {
    @Override
    public void reloadWithCountry(String country) {
        AGConnectCrash.getInstance().enableCrashCollection("cn".equals(country));
    }

    @Override
    public void onUrlChange(String url) {
        AlianceAppLog.logVerbose("CrashCollector", "onURLChange");
    }
}
