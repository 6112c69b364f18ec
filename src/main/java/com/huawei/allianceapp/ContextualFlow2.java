/*
 * Pairs an upstream flow with an execution context held in scope; collect passes the collector and
 * continuation straight to upstream and returns its result. fuse passes this wrapper, with the
 * requested context, capacity and overflow policy, to FlowFusion.fuseFlow.
 */
package com.huawei.allianceapp;

public final class ContextualFlow2<T> implements CollectableFlow<T>, Flow2, FusableFlow<T> {
    public final ExecutionContext scope;
    public final CollectableFlow<T> upstream;

    public ContextualFlow2(CollectableFlow<? extends T> upstream, ExecutionContext scope) {
        this.scope = scope;
        this.upstream = (CollectableFlow<T>)upstream;
    }

    @Override
    public Object collect(FlowCollector c, Continuation continuation) {
        return upstream.collect(c, continuation);
    }

    @Override
    public Flow2<T> fuse(CoroutineContext context, int capacity, BufferPolicy onBufferOverflow) {
        return FlowFusion.fuseFlow(this, context, capacity, onBufferOverflow);
    }
}
