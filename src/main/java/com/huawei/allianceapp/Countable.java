/*
 * Exposes a single int count for implementers to supply.
 */
package com.huawei.allianceapp;

public interface Countable {
    int count();
}
