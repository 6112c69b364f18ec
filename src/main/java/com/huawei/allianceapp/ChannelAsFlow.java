/*
 * Turns a CancellableIterable channel into a flow. At the default capacity, collection emits from
 * the channel directly; at any other capacity it goes through the buffering in BaseChannelFlow.
 * When consumeOnce is set, a second collection or channel production fails in markConsumed, which
 * relies on an atomic flag that is safe across threads. create and withDefaults copy the same
 * channel and flag into new instances with other context, capacity or buffer settings.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChannelAsFlow<T> extends BaseChannelFlow<T> {
    public final CancellableIterable<T> channel;
    public final boolean consumeOnce;
    private volatile int consumed;

    /**
     * Updates the consumed field atomically; for the updater to find it, the field must remain a
     * volatile int named consumed.
     */
    public static final AtomicIntegerFieldUpdater CONSUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed");

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // with the default capacity (-3) the channel is consumed directly
        if (this.capacity == -3) {
            markConsumed();
            Object result = ChannelFlows.emitAll(collector, this.channel, this.consumeOnce, continuation);
            // A suspended marker is passed through so the caller suspends; any finished result is
            // reported as Unit.
            return result == SuspendIntrinsics.suspendedMarker() ? result : Unit.INSTANCE;
        }
        Object collectResult = super.collect(collector, continuation);
        return collectResult == SuspendIntrinsics.suspendedMarker() ? collectResult : Unit.INSTANCE;
    }

    @Override
    public String propertiesString() {
        return "channel=" + this.channel;
    }

    @Override
    public Object collectTo(ItemSource<? super T> scope, Continuation<? super Unit> continuation) {
        Object result = ChannelFlows.emitAll(new SendChannelCollector<>(scope), this.channel, this.consumeOnce, continuation);
        return result == SuspendIntrinsics.suspendedMarker() ? result : Unit.INSTANCE;
    }

    @Override
    public BaseChannelFlow<T> create(CoroutineContext coroutineContext, int capacity, BufferPolicy bufferPolicy) {
        return new ChannelAsFlow<>(this.channel, this.consumeOnce, coroutineContext, capacity, bufferPolicy);
    }

    @Override
    public Flow2<T> withDefaults() {
        // Mask 28 is 4 plus 8 plus 16, so all three defaults apply: EmptyContext, capacity -3 and
        // BufferPolicy.SUSPEND.
        return new ChannelAsFlow<>(this.channel, this.consumeOnce, null, 0, null, 28, null);
    }

    @Override
    public CancellableIterable<T> produceChannel(TaskScope scope) {
        markConsumed();
        return this.capacity == -3 ? this.channel : super.produceChannel(scope);
    }

    public final void markConsumed() {
        // getAndSet returns the previous value, which is 0 on the first call and 1 afterwards, so
        // only later calls throw; without consumeOnce, nothing is checked.
        if (this.consumeOnce && CONSUMED_UPDATER.getAndSet(this, 1) != 0) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once".toString());
        }
    }

    public ChannelAsFlow(CancellableIterable cancellableIterable, boolean consumeOnce, CoroutineContext coroutineContext, int capacity, BufferPolicy bufferPolicy, int defaultsMask, PlaceholderClass marker) {
        // Bit 4 picks the default context, bit 8 the default capacity and bit 16 the default
        // buffer policy; a clear bit keeps the argument given.
        this(cancellableIterable, consumeOnce, (defaultsMask & 4) != 0 ? EmptyContext.INSTANCE : coroutineContext, (defaultsMask & 8) != 0 ? -3 : capacity, (defaultsMask & 16) != 0 ? BufferPolicy.SUSPEND : bufferPolicy);
    }

    public ChannelAsFlow(CancellableIterable<? extends T> cancellableIterable, boolean consumeOnce, CoroutineContext coroutineContext, int capacity, BufferPolicy bufferPolicy) {
        super(coroutineContext, capacity, bufferPolicy);
        this.channel = (CancellableIterable<T>) cancellableIterable;
        this.consumeOnce = consumeOnce;
        this.consumed = 0;
    }
}
