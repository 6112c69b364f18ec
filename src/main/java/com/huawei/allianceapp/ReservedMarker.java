package com.huawei.allianceapp;

/**
 * Final class with no members; it holds no state.
 * Final and empty, yet the implicit public constructor still allows instances.
 */
public final class ReservedMarker {
}
