/*
 * Adapts a FlowCloser to a FlowCollector by sending each emitted value to the channel.
 */
package com.huawei.allianceapp;

public final class SendChannelCollector<T> implements FlowCollector<T> {

    public final FlowCloser<T> channel;

    public SendChannelCollector(FlowCloser<? super T> flowCloser) {
        // An unchecked cast narrows the wildcard type to FlowCloser<T> so that send accepts T.
        this.channel = (FlowCloser<T>) flowCloser;
    }

    @Override
    public Object emit(T t, Continuation<? super Unit> continuation) {
        Object send = this.channel.send(t, continuation);
        // Returns the suspension marker when send suspends and Unit otherwise, which tells the
        // caller whether to wait.
        return send == CoroutineIntrinsics.getCoroutineSuspended() ? send : Unit.INSTANCE;
    }
}
