package com.huawei.allianceapp;

/**
 * 四次保留占位
 */
public final class ReservedStubFour {
}
