/*
 * Immutable holder that pairs a flow with its buffer size, overflow policy and coroutine context.
 * The constructor casts the flow from Flow2<? extends T> to Flow2<T> without a check.
 */
package com.huawei.allianceapp;

public final class BufferedFlow<T> {
    public final Flow2<T> flow;
    public final int bufferSize;
    public final BufferPolicy onBufferOverflow;
    public final CoroutineContext coroutineContext;

    public BufferedFlow(Flow2<? extends T> flow, int bufferSize, BufferPolicy onBufferOverflow, CoroutineContext coroutineContext) {
        this.flow = (Flow2<T>) flow;
        this.bufferSize = bufferSize;
        this.onBufferOverflow = onBufferOverflow;
        this.coroutineContext = coroutineContext;
    }
}
