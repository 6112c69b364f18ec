package com.huawei.allianceapp;

/**
 * Final with no members. It holds no state.
 */
public final class EmptyHolder {
}
