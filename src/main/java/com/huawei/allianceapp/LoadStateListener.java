/*
 * Callback interface for reporting page-load progress and whether loading is active.
 */
package com.huawei.allianceapp;

public interface LoadStateListener {


    void onProgressChanged(int newProgress);

    void onLoadingChanged(boolean isLoading);
}
