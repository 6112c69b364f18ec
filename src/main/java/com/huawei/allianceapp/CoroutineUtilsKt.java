/*
 * Null-checks continuation frames through ParamChecks. castCompletion then returns the same object
 * under an unchecked cast to ContinuationFrame<T>. checkFrame and verifyFrame perform the
 * identical check.
 */
package com.huawei.allianceapp;

public final class CoroutineUtilsKt {

    public static final <T> ContinuationFrame<T> castCompletion(ContinuationFrame<? super T> completion) {
        ParamChecks.checkNotNull(completion, "completion");
        return (ContinuationFrame<T>) completion;
    }


    public static final void checkFrame(ContinuationFrame<?> frame) {
        ParamChecks.checkNotNull(frame, "frame");
    }


    public static final void verifyFrame(ContinuationFrame<?> frame) {
        ParamChecks.checkNotNull(frame, "frame");
    }
}
