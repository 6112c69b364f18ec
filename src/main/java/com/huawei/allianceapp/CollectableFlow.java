/*
 * Redeclares collect from Flow2, which takes a collector and a continuation and returns an untyped
 * result.
 */
package com.huawei.allianceapp;

/**
 * 冷流的收集流
 *
 */
public interface CollectableFlow<T> extends Flow2<T> {

    @Override
    Object collect(FlowCollector<? super T> collector, Continuation<?> continuation);
}
