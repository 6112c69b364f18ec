/*
 * Wraps a SharingScope together with a Config. collect and getValue forward straight to the
 * wrapped source, while fuse passes the wrapper itself, not the source, to FlowSentinels.buffer
 * with the requested context, capacity and buffer policy. Both fields are final and set once in
 * the constructor.
 */
package com.huawei.allianceapp;

/**
 * Read-only view of a value stream.
 */
public final class ContextualValueStream<T> implements SharingScope<T>, Flow2, FusableFlow<T> {

    public final Config context;

    public final SharingScope<T> source;

    @SuppressWarnings("unchecked")
    public ContextualValueStream(SharingScope<? extends T> sharingScope, Config config) {
        this.context = config;
        this.source = (SharingScope<T>) sharingScope;
    }

    @Override
    public Flow2<T> fuse(CoroutineContext coroutineContext, int capacity, BufferPolicy bufferPolicy) {
        return FlowSentinels.buffer(this, coroutineContext, capacity, bufferPolicy);
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        return source.collect(flowCollector, continuation);
    }

    /**
     * get value
     *
     * @return current value of the source
     */
    @Override
    public T getValue() {
        return source.getValue();
    }
}
