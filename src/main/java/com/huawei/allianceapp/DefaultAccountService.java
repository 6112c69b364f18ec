package com.huawei.allianceapp;

import com.huawei.allianceapp.quality.PerformanceCollector;

/**
 * The application's primary account service: the performance collector, switched on for the
 * region code (onRegionChanged) and pointed at the collect url GRS hands over (onUrlChanged).
 */
public class DefaultAccountService extends PerformanceCollector implements TextCallback {
    @Override
    public void onRegionChanged(String regionCode) {
        reloadWithCountry(regionCode);
    }

    @Override
    public void onUrlChanged(String url) {
        onUrlChange(url);
    }
}
