/*
 * Implements a coroutine yield. It first checks that the job in the context is still active, then
 * resumes the continuation again through its dispatcher so that other work can run, and it returns
 * the suspended marker when the resume has been handed off. A continuation that is not a
 * DispatchedContinuation gets Unit back at once, with no suspension. Any result other than the
 * suspended marker is returned as Unit.
 */
package com.huawei.allianceapp;

public final class CoroutineYieldKt {
    public static final Object coroutineYield(Continuation<? super Unit> continuation) {
        CoroutineContext context = continuation.getContext();
        // Throws when the context's job is no longer active, so a yield also acts as a
        // cancellation check.
        JobHelpersKt.ensureActive(context);
        Continuation intercepted = CoroutineIntrinsics.intercept(continuation);
        DispatchedContinuation dispatched;
        if (intercepted instanceof DispatchedContinuation) {
            dispatched = (DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Object result;
        if (dispatched == null) {
            result = Unit.INSTANCE;
        } else if (dispatched.dispatcher.isDispatchNeeded(context)) {
            dispatched.dispatchResume(context, Unit.INSTANCE);
            result = CoroutineIntrinsics.getCoroutineSuspended();
        } else {
            // When no dispatch is needed, a marker is added to the context so the code can see
            // whether dispatchResume took the unconfined path.
            UnconfinedMarker unconfinedMarker = new UnconfinedMarker();
            CoroutineContext unconfinedContext = context.plus(unconfinedMarker);
            Unit unit = Unit.INSTANCE;
            dispatched.dispatchResume(unconfinedContext, unit);
            if (unconfinedMarker.unconfinedRan) {
                // If executeUnconfined returns true the call suspends; if it returns false the
                // yield completes at once with Unit.
                if (DispatchedKt.executeUnconfined(dispatched)) {
                    result = CoroutineIntrinsics.getCoroutineSuspended();
                } else {
                    result = unit;
                }
            } else {
                result = CoroutineIntrinsics.getCoroutineSuspended();
            }
        }
        // The debug probe is told about the resume only when the call suspends.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            CoroutineUtilsKt.probeCoroutineResumed(continuation);
        }
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
