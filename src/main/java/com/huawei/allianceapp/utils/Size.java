package com.huawei.allianceapp.utils;

/**
 * 用于描述一个尺寸的相关信息
 */
public final class Size {
}
