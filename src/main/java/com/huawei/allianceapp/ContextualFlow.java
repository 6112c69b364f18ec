package com.huawei.allianceapp;

/**
 * Channel flow operator that collects its upstream flow directly.
 *
 * @param <T> element type
 */
public final class ContextualFlow<T> extends ChannelFlowOperator<T, T> {
    /**
     * ContextualFlow
     *
     * @param flow flow
     * @param context context
     * @param capacity capacity
     * @param onBufferOverflow onBufferOverflow
     */
    public ContextualFlow(Flow2<? extends T> flow, CoroutineContext context, int capacity,
            BufferPolicy onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    /**
     * Constructor with default arguments; the set bits of mask select which arguments take their defaults.
     */
    public ContextualFlow(Flow2 flow, CoroutineContext context, int capacity, BufferPolicy onBufferOverflow,
            int mask, DefaultConstructorMarker marker) {
        // Bit 2 selects the empty context, bit 4 capacity -3 and bit 8 SUSPEND, while bit 1 is
        // never read. Example: mask 6 gives the empty context and capacity -3 but keeps the given
        // policy.
        this(flow, (mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity,
                (mask & 8) != 0 ? BufferPolicy.SUSPEND : onBufferOverflow);
    }

    @Override
    public ChannelFlow<T> withContextAndCapacity(CoroutineContext context, int capacity,
            BufferPolicy onBufferOverflow) {
        // The copy keeps the same upstream and takes only the new context, capacity and policy.
        return new ContextualFlow<>(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow2<T> upstream() {
        return flow;
    }

    @Override
    public Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object obj = flow.collect(collector, continuation);
        // The suspension marker is passed through unchanged so that the caller suspends. Any other
        // result means collection finished, and Unit is returned.
        if (obj == CoroutineIntrinsics.getCoroutineSuspended()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
