package com.huawei.allianceapp;

/**
 * Marker interface.
 */
public interface Marker {
}
