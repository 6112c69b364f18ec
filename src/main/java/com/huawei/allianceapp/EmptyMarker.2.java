package com.huawei.allianceapp;

/**
 * Final and without members; it holds no state and cannot be subclassed.
 */
public final class EmptyMarker {
}
