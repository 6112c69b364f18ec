/*
 * A cancellation exception that can carry the execution context it belongs to; that context sits
 * in a transient field, so Java serialization skips it.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellationException extends CancellationException {
    public final transient ExecutionContext coroutine;

    public CoroutineCancellationException(String message, ExecutionContext coroutine) {
        super(message);
        this.coroutine = coroutine;
    }

    public CoroutineCancellationException(String message) {
        this(message, null);
    }


    public Throwable createCopy() {
        return createCopyWithCause();
    }

    /**
     * The copy keeps the same context and lists this exception as its cause; a null message is
     * replaced first, so the copy's getMessage does not return null.
     */
    public CoroutineCancellationException createCopyWithCause() {
       String msg = getMessage();
        if (msg == null) msg = "";
        CoroutineCancellationException copy = new CoroutineCancellationException(msg, this.coroutine);
        copy.initCause(this);
        return copy;
    }
}
