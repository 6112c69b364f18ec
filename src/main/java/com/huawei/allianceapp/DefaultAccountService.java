package com.huawei.allianceapp;

import com.huawei.allianceapp.quality.PerformanceCollector;

/**
 * The application's primary account service: the performance collector, switched on for the
 * region code (onSuccess) and pointed at the collect url GRS hands over (onFailure).
 */
public class DefaultAccountService extends PerformanceCollector implements TextCallback {
    @Override
    public void onSuccess(String regionCode) {
        reloadWithCountry(regionCode);
    }

    @Override
    public void onFailure(String url) {
        onUrlChange(url);
    }
}
