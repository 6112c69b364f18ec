package com.huawei.allianceapp;

/**
 * 空对象
 */
public final class EmptyHolderThree {
}
