package com.huawei.allianceapp;

/**
 * Final, memberless class with no behaviour of its own.
 */
public final class EmptyStub {
}
