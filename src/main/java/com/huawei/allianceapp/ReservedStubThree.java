package com.huawei.allianceapp;

/**
 * 三次保留占位
 */
public final class ReservedStubThree {
}
