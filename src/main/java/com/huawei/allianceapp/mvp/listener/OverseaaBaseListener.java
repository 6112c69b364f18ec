package com.huawei.allianceapp.mvp.listener;

/**
 * Told by OverseasBaseUtil when one of its overseas address or country requests has finished,
 * whatever its result.
 */
public interface OverseaaBaseListener {
    void onDone();
}
