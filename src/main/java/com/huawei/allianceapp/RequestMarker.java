package com.huawei.allianceapp;

/**
 * Marker interface.
 */
public interface RequestMarker extends BaseMarker {}
