/*
 * Callback that receives each event as two string arguments.
 */
package com.huawei.allianceapp;

public interface EventListener {
    void onEvent(String first,String second);
}
