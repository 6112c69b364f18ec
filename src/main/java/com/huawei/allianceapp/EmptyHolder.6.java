package com.huawei.allianceapp;

/**
 * Declares no members and has only the implicit constructor.
 */
public final class EmptyHolder {
}
