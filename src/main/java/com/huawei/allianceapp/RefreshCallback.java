package com.huawei.allianceapp;

/**
 * Told once a refresh (a home list reload, a data sync) has finished, whether it loaded or not.
 */
public interface RefreshCallback {
    void callback();
}
