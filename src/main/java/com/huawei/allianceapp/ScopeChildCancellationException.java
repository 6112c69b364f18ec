package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;

/**
 * Cancellation of a child of a scoped flow.
 */
public final class ScopeChildCancellationException extends CancellationException {

    /**
     * The message is fixed and no cause is attached.
     */
    public ScopeChildCancellationException() {

        super("Child of the scoped flow was cancelled");
    }

    /** No stack trace is recorded. */
    @Override
    public Throwable fillInStackTrace() {

        // Sets an empty trace instead of walking the stack, keeping each throw cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

}
