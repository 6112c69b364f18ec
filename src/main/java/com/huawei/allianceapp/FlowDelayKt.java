/*
 * Wraps a millisecond count in a Duration and passes its value, with the block, to the flow's
 * invoke.
 */
package com.huawei.allianceapp;

public final class FlowDelayKt {
    public static final <R> void collectWithDelay(Flow<? super R> flow, long timeMillis, UnaryFunction<? super Continuation<? super R>, ? extends Object> block) {
        Duration duration = new Duration(timeMillis);
        flow.invoke(duration.getValue(), block);
    }
}
