/*
 * Combines a collectable flow and a collector, adding non-suspending emit, close and a request
 * count.
 */
package com.huawei.allianceapp;

public interface FlowEmitter<T> extends CollectableFlow<T>, FlowCollector<T> {
    boolean tryEmit(T value);

    @Override
    Object emit(T value, Continuation<? super Unit> cite);

    void close();

    SharingScope<Integer> getRequestCount();
}
