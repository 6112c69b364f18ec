/*
 * Pairs a Throwable with a CoroutineContext and forwards every context operation unchanged to the
 * wrapped delegate, so lookups behave as they would on that context.
 */
package com.huawei.allianceapp;

/**
 * 携带异常的上下文，所有操作委托给delegate
 */
public final class ContextWithFailure implements CoroutineContext {

    public final Throwable failure;

    public final CoroutineContext delegate;

    public ContextWithFailure(Throwable failure, CoroutineContext delegate) {
        this.failure = failure;
        this.delegate = delegate;
    }

    // Fold接口
    @Override
    public <R> R fold(R initial, BinaryFunction<? super R, ? super CoroutineContext.ContextElement, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

    // Get接口
    @Override
    public <E extends ContextElement> E get(ContextKey<E> key) {
        return delegate.get(key);
    }

    // MinusKey接口
    @Override
    public CoroutineContext minusKey(ContextKey<?> key) {
        // minusKey and plus return the delegate's result, so the failure field is not carried into
        // the contexts they produce.
        return delegate.minusKey(key);
    }

    // plus接口
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
