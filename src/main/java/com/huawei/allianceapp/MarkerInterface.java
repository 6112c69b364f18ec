package com.huawei.allianceapp;

/**
 * Empty interface; implementing it adds no methods.
 * Declares no methods. Implementing it only tags a type.
 */
public interface MarkerInterface {
}
