/*
 * Resumes coroutine continuations in one of three ways: it hands a DispatchedContinuation to its
 * dispatcher, queues it on the current thread's event loop, or runs it inline on that loop.
 * resumeCancellable and executeUnconfined run inline the same way: raise the loop's unconfined use
 * count, run, drain the queued unconfined events, then lower the count on every exit. Any other
 * continuation type is simply resumed with the value.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;

public final class DispatchedKt {
    /**
     * Shared marker instances; getUndefinedMarker returns the same object on each call.
     */
    public static final BracketedText undefinedMarker = new BracketedText("UNDEFINED");

    public static final BracketedText reusableClaimedMarker = new BracketedText("REUSABLE_CLAIMED");

    /**
     * getUndefinedMarker
     *
     * @return the UNDEFINED marker
     */
    public static final BracketedText getUndefinedMarker() {
        return DispatchedKt.undefinedMarker;
    }

    /**
     * resumeCancellable
     *
     * @param continuation 继续
     * @param value        值
     * @param onCancelled  取消
     * @param <T>          类型
     */
    public static final <T> void resumeCancellable(Continuation<? super T> continuation, Object value,
        UnaryFunction<? super Throwable, Unit> onCancelled) {
        // Only a DispatchedContinuation takes the dispatcher and event-loop paths; anything else
        // falls through to a plain resumeWith.
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            Object obj = CompletionKt.toState(value, onCancelled);
            // State and resumeMode are stored on the continuation before it goes to dispatch, so
            // they are in place when it runs.
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                dispatchedContinuation._state = obj;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
            } else {
                EventLoop eventLoop = ThreadEventLoop.instance.getOrCreateEventLoop();
                // When this thread's loop is already running unconfined work, the continuation is
                // queued rather than run here, so it does not run nested inside the current event.
                if (eventLoop.isUnconfinedLoopActive()) {
                    dispatchedContinuation._state = obj;
                    dispatchedContinuation.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatchedContinuation);
                } else {
                    // This increment is paired with exactly one decrement: either at the end, or
                    // just before rethrowing when handleException itself fails.
                    eventLoop.incrementUseCount(true);
                    try {
                        ExecutionContext executionContext =
                            dispatchedContinuation.getContext().get(ExecutionContext.KEY);
                        // If the context holds an ExecutionContext that is no longer active, the
                        // continuation is cancelled and resumed with a failure carrying the
                        // cancellation exception instead of value.
                        if (executionContext != null && !executionContext.isActive()) {
                            CancellationException cancellationException = executionContext.getCancellationException();
                            dispatchedContinuation.cancelCompleted(obj, cancellationException);
                            Result.Companion companion = Result.Companion;
                            dispatchedContinuation.resumeWith(
                                Result.constructor_impl(ResultKt.createFailure(cancellationException)));
                        } else {
                            Continuation continuation2 = dispatchedContinuation.continuation;
                            Object obj2 = dispatchedContinuation.countOrElement;
                            CoroutineContext context = continuation2.getContext();
                            // The continuation's thread context is installed for resumeWith and
                            // restored in the finally block, unless an undispatched completion
                            // reports that restoring should be skipped.
                            Object updateThreadContext = ThreadContext.updateThreadContext(context, obj2);
                            UndispatchedCoroutine updateUndispatchedCompletion =
                                updateThreadContext != ThreadContext.threadContextUndefined
                                    ? UndispatchedKt.updateUndispatchedCompletion(continuation2, context,
                                    updateThreadContext) : null;
                            try {
                                dispatchedContinuation.continuation.resumeWith(value);
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                if (updateUndispatchedCompletion == null
                                    || updateUndispatchedCompletion.shouldRestoreContext()) {
                                    ThreadContext.restoreThreadContext(context, updateThreadContext);
                                }
                            }
                        }
                        // Runs queued unconfined events until processUnconfinedEvent reports none
                        // left.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable th) {
                        // A throw from the resume or the drain goes to handleException; when that
                        // returns normally, execution continues to the decrement below.
                        try {
                            dispatchedContinuation.handleException(th, null);
                        } catch (Throwable th2) {
                            eventLoop.decrementUseCount(true);
                            throw th2;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            continuation.resumeWith(value);
        }
    }

    /**
     * resumeCancellable with default arguments
     *
     * @param continuation 继续
     * @param value        值
     * @param onCancelled  取消
     * @param i            mask of the arguments left to their defaults
     * @param obj          unused
     */
    public static void resumeCancellableDefault(Continuation continuation, Object value, UnaryFunction onCancelled,
                                                int i, Object obj) {
        // Bit 2 of the mask selects the default null for onCancelled. With i = 2 or 3 the given
        // callback is dropped, and with i = 0 or 1 it is passed through.
        resumeCancellable(continuation, value, (i & 2) != 0 ? null : onCancelled);
    }

    /**
     * Runs the continuation on the current event loop unless its unconfined queue is empty.
     *
     * @param dispatchedContinuation the continuation to run
     * @return true if the continuation was queued on an already active loop
     */
    public static final boolean executeUnconfined(DispatchedContinuation<? super Unit> dispatchedContinuation) {
        Unit unit = Unit.INSTANCE;
        EventLoop eventLoop = ThreadEventLoop.instance.getOrCreateEventLoop();
        // An empty unconfined queue returns false at once, without running the continuation.
        if (eventLoop.isUnconfinedQueueEmpty()) {
            return false;
        }
        // On an active loop the continuation is queued with Unit as its state and resume mode 1,
        // and true reports that it was deferred.
        if (eventLoop.isUnconfinedLoopActive()) {
            dispatchedContinuation._state = unit;
            dispatchedContinuation.resumeMode = 1;
            eventLoop.dispatchUnconfined(dispatchedContinuation);
            return true;
        }
        // Otherwise it runs inline under a raised use count, drains the queue and returns false;
        // if handleException fails, the count is still lowered before rethrowing.
        eventLoop.incrementUseCount(true);
        try {
            dispatchedContinuation.run();
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            try {
                dispatchedContinuation.handleException(th, null);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
        return false;
    }
}
