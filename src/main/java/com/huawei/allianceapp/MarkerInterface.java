package com.huawei.allianceapp;

/**
 * Empty interface; implementing it adds no methods.
 */
public interface MarkerInterface {
}
