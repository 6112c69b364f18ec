package com.huawei.allianceapp;

/**
 * 流关联点
 *
 */
public interface TypedSink<T> extends Observer4<T> {
}
