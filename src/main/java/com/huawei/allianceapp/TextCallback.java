package com.huawei.allianceapp;

/**
 * Told the region code when it is set or changes, and the collect url when GRS hands one over.
 */
public interface TextCallback {
    void onUrlChanged(String str);

    void onRegionChanged(String str);
}
