package com.huawei.allianceapp;

/**
 * Told when the user closes the AR scan error dialog (ArErrorMsgDialog): the scan screen goes on
 * scanning.
 */
public interface ArErrorListener {
    void resumeScanning();

    default void onErrorConfirmed() {
        resumeScanning();
    }
}
