package com.huawei.allianceapp;

/**
 * 五参数函数类型
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends ResultMarker<R> {
}
