/*
 * Builds buffered, conflated and context-shifted versions of a Flow2. Each operator either fuses
 * its settings into a FusableFlow or wraps the flow in a ContextualFlow. buffer first checks the
 * capacity and overflow policy, and flowOn first rejects any context that fails checkFlowContext.
 */
package com.huawei.allianceapp;

public final class FlowKt2 {
    /**
     * Buffers flow emissions with the given [capacity].
     * If capacity is CONFLATED (-1), the overflow policy becomes [BufferPolicy.DROP_OLDEST]
     * and the capacity 0; CONFLATED is only allowed with [BufferPolicy.SUSPEND].
     */
    public static final <T> Flow2<T> buffer(final Flow2<? extends T> $this$buffer, int capacity, BufferPolicy onBufferOverflow) {
        BufferPolicy bufferPolicy = onBufferOverflow;
        // Any negative capacity other than -1 and -2 is rejected; for example, -3 throws.
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            String str = "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity;
            throw new IllegalArgumentException(str.toString());
        } else if (capacity == -1 && bufferPolicy != BufferPolicy.SUSPEND) {
            String str2 = "CONFLATED capacity cannot be used with non-default onBufferOverflow".toString();
            throw new IllegalArgumentException(str2);
        } else {
            // Capacity -1 with SUSPEND continues as capacity 0 with DROP_OLDEST. Capacity -1 with
            // any other policy has already thrown above.
            if (capacity == -1) {
                bufferPolicy = BufferPolicy.DROP_OLDEST;
                capacity = 0;
            }
            return $this$buffer instanceof FusableFlow ? FusableFlow.DefaultArgsDispatch.fuse$default((FusableFlow) $this$buffer, null, capacity, bufferPolicy, 1, null) : new ContextualFlow<>($this$buffer, null, capacity, bufferPolicy, 2, null);
        }
    }

    public static Flow2 buffer$default(Flow2 $this$buffer_u24default, int i, BufferPolicy bufferPolicy, int i2, Object obj) {
        int i3;
        // Bit 1 of i2 selects the default capacity -2 and bit 2 selects the default policy
        // SUSPEND, in place of the values passed in.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = -2;
        } else {
            i3 = i;
        }
        BufferPolicy bufferPolicy2 = (i2 & 2) != 0 ? BufferPolicy.SUSPEND : bufferPolicy;
        return FlowBufferOps.buffer($this$buffer_u24default, i3, bufferPolicy2);
    }

    /**
     * Conflates flow emissions via CONFLATED (-1) capacity.
     */
    public static final <T> Flow2<T> conflate(Flow2<? extends T> $this$conflate) {
        // Passes capacity -1 with a null policy and mask 2, so the default-argument helper
        // supplies the policy.
        return FlowBufferOps.buffer$default($this$conflate, -1, null, 2, null);
    }

    public static final void checkFlowContext(CoroutineContext context) {
        // Throws when the context holds an element under Config.KEY; any other context, including
        // an empty one, passes.
        if (context.get(Config.KEY) == null) {
            return;
        }
        String str = "Flow context cannot contain job in it. Had " + context;
        throw new IllegalArgumentException(str.toString());
    }

    /**
     * Changes the context where this flow is executed to the given [context].
     * An empty context leaves the flow unchanged.
     */
    public static final <T> Flow2<T> flowOn(Flow2<? extends T> $this$flowOn, CoroutineContext context) {
        Flow2 flow2;
        checkFlowContext(context);
        // An empty context returns the same flow object. Any other context is fused or wrapped
        // with capacity 0.
        if (EqualityUtils.areEqual(context, EmptyContext.INSTANCE)) {
            flow2 = $this$flowOn;
        } else if ($this$flowOn instanceof FusableFlow) {
            flow2 = FusableFlow.DefaultArgsDispatch.fuse$default((FusableFlow) $this$flowOn, context, 0, null, 6, null);
        } else {
            flow2 = new ContextualFlow<>($this$flowOn, context, 0, null, 12, null);
        }
        return flow2;
    }
}
