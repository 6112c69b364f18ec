package com.huawei.allianceapp;

/**
 * 二次保留占位
 */
public final class ReservedStubTwo {
}
