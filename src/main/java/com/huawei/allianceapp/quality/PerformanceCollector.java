/*
 * Implements QualityCollector for the APMS performance SDK: a country change turns collection on
 * or off, and each URL change is passed on as the collection URL.
 */
package com.huawei.allianceapp.quality;

import com.huawei.agconnect.apms.APMS;
import com.huawei.alliance.base.log.AlianceAppLog;

/**
 * PerformanceCollector
 */
public class PerformanceCollector implements QualityCollector {
    @Override
    public void reloadWithCountry(String country) {
        AlianceAppLog.logError("PerformanceCollector", "reload with country: " + country);
        APMS.getInstance().enableCollection("cn".equals(country));
        // Both the SDK switch and the user-level switch get the same value, so they always end up
        // matching; any country other than the exact lowercase "cn", including "CN" or null, turns
        // both off.
        APMS.getInstance().enableCollectionByUser("cn".equals(country));
    }

    @Override
    public void onUrlChange(String url) {
        AlianceAppLog.logVerbose("PerformanceCollector", "onURLChange");
        APMS.getInstance().setCollectionUrl(url);
    }
}
