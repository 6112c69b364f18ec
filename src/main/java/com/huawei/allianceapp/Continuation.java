/*
 * Declares a callback resumed with a result object that also exposes its coroutine context.
 */
package com.huawei.allianceapp;

public interface Continuation<T> {
    void resumeWith(Object obj);

    CoroutineContext getContext();
}
