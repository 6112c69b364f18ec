/*
 * A fused queue source that never holds items: it is always empty, poll gives null, offer throws,
 * and request and clear do nothing.
 */
package com.huawei.allianceapp;

public abstract class EmptyQueueSubscription<T> implements FusableSource<T>, Subscription2, QueueSubscription<T> {
    @Override
    public final void request(long j) {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public void cancel() {
    }

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final T poll() throws Throwable {
        return null;
    }

    @Override
    public final int requestFusion(int i) {
        // Keeps only bit 2 of the requested mode, so a request of 3 returns 2 and a request of 1
        // returns 0.
        return i & 2;
    }

    @Override
    public final void clear() {
    }
}
