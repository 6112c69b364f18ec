/*
 * Continuation that forwards every resumption to a delegate while reporting its own context
 * instead of the delegate's; for stack tracing it exposes the delegate as its caller frame when
 * the delegate is itself a stack frame.
 */
package com.huawei.allianceapp;

/**
 * wrap continuation that delegates to the given delegate continuation
 *
 */
public final class ContinuationWrapper<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;

    public final CoroutineContext context;

    public ContinuationWrapper(Continuation<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
        // Null when the delegate is not a stack frame, which ends the frame chain here.
        return (delegate instanceof CoroutineStackFrame) ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
