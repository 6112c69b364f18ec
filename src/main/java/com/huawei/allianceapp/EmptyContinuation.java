/*
 * Supplies one shared continuation that reports the empty coroutine context and discards every
 * value passed to resumeWith.
 */
package com.huawei.allianceapp;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final CoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return CONTEXT;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
