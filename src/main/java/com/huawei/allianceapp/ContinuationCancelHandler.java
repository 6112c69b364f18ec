/*
 * Completion node that forwards a job cancellation to one continuation. invoke casts its argument
 * and calls handle, which ignores that argument and passes parentCancelled the cause the
 * continuation derives from this node's job.
 */
package com.huawei.allianceapp;

public final class ContinuationCancelHandler extends CancellingJobNode {

    public final CancellableContinuation<?> continuation;

    public ContinuationCancelHandler(CancellableContinuation<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void handle(Throwable cause) {
        CancellableContinuation<?> continuation = this.continuation;
        continuation.parentCancelled(continuation.getCancellationCause(this.getJob()));
    }

    @Override
    public Object invoke(Object value) {
        this.handle((Throwable) value);
        return Unit.INSTANCE;
    }
}
