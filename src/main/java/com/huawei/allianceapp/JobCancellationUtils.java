/*
 * Static wrappers that pass each call unchanged to JobHelper or FutureHelper. They hold no state
 * and add no logic, so all behaviour comes from those helpers.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Static entry points that delegate to JobHelper and FutureHelper.
 */
public final class JobCancellationUtils {
    public static final Page2 toJob(ExecutionContext executionContext) {
        return JobHelper.asDeferred(executionContext);
    }

    /**
     * i and obj are passed as-is to the helper's default-argument variant.
     */
    public static Page2 toJobDefault(ExecutionContext executionContext, int i, Object obj) {
        return JobHelper.asDeferredDefault(executionContext, i, obj);
    }

    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException) {
        JobHelper.cancelContextJob(coroutineContext, cancellationException);
    }

    public static void cancelJobDefault(
            CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        JobHelper.cancelContextJobDefault(coroutineContext, cancellationException, i, obj);
    }

    public static final void cancelFuture(CancellableContinuation<?> continuation, Future<?> future) {
        FutureHelper.cancelFutureOnCancellation(continuation, future);
    }

    /**
     * Passes only the context to JobHelper.cancelContextJobNoCause, with no cancellation
     * exception.
     */
    public static final void cancelChildren(CoroutineContext context) {
        JobHelper.cancelContextJobNoCause(context);
    }

    /**
     * Delegates to JobHelper.throwIfNotCompleted.
     */
    public static final void joinJob(ExecutionContext executionContext) {
        JobHelper.throwIfNotCompleted(executionContext);
    }
}
