/*
 * Marks a cancelled continuation as an exceptional completion, falling back to a
 * CancellationException when no cause is given. Only the first call to tryResume succeeds.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuationState extends ExceptionalCompletion {
    /**
     * The field updater works on the volatile _resumed int in each instance, so no separate atomic
     * object is allocated per state.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CancelledContinuationState.class, "_resumed");
    private volatile int _resumed = 0;

    public CancelledContinuationState(CoroutineContinuation<?> continuation, Throwable cause, boolean handled) {
        // A null cause becomes a new CancellationException whose message names the continuation.
        super(cause != null ? cause : new CancellationException(
                "Continuation " + continuation + " was cancelled normally"), handled);
    }

    public final boolean tryResume() {
        // The first call moves _resumed from 0 to 1 and returns true; every later call finds 1 and
        // returns false.
        return resumedUpdater.compareAndSet(this, 0, 1);
    }
}
