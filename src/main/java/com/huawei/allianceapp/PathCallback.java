/*
 * Declares a callback that hands back one string through onPathReady.
 */
package com.huawei.allianceapp;

public interface PathCallback {

    void onPathReady(String value);

}
