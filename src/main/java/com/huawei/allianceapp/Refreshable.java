/*
 * Declares one refresh operation with no arguments or result.
 */
package com.huawei.allianceapp;

public interface Refreshable {
    void refresh();
}
