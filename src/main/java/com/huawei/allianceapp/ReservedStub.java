package com.huawei.allianceapp;

/**
 * 保留占位
 */
public final class ReservedStub {
}
