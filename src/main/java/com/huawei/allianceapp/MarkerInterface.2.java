package com.huawei.allianceapp;

/**
 * Declares no methods. Implementing it only tags a type.
 */
public interface MarkerInterface {
}
