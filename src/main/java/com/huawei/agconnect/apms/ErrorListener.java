/*
 * Callback pair for an error and for the recovery that follows it.
 */
package com.huawei.agconnect.apms;

public interface ErrorListener {
    void onError(ErrorEvent errorEvent);

    void onErrorRecovered(ErrorEvent errorEvent);
}
