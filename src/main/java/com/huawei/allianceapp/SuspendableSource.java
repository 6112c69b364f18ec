/*
 * Extends ExecutionContext with awaitResult, taking a continuation that accepts T.
 */
package com.huawei.allianceapp;

public interface SuspendableSource<T> extends ExecutionContext {
    Object awaitResult(Continuation<? super T> continuation);
}
