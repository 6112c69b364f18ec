/*
 * Declares one emit method taking a value and a continuation.
 */
package com.huawei.allianceapp;

public interface FlowCollector<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
