/*
 * Base for observers that either emit a value straight downstream or queue it for a single
 * draining thread, using the inherited wip counter as the guard. Whoever moves wip from 0 to 1
 * owns emission. Other callers enqueue and raise wip, so the owner's drain loop picks up their
 * values. Subclasses supply emitValue and set done, error and cancelled, which the drain helper
 * reads through the QueueDrain accessors.
 */
package com.huawei.allianceapp;

public abstract class QueueDrainObserver<T, U, V> extends WipCounter implements Observer3<T>, QueueDrain<U, V> {
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public final Observer3<? super V> downstream;
    public final PlainQueue<U> queue;

    public QueueDrainObserver(Observer3<? super V> actual, PlainQueue<U> queue2) {
        this.downstream = actual;
        this.queue = queue2;
    }

    public final boolean enter() {
        // True only for the caller that raised the counter from zero, which makes it the drainer.
        return this.wip.getAndIncrement() == 0;
    }

    @Override
    public final int leave(int m) {
        // Adds m, which is negative when releasing, and returns the new count; zero means no work
        // is left.
        return this.wip.addAndGet(m);
    }

    @Override
    public final boolean isDone() {
        return this.done;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final Throwable getError() {
        return this.error;
    }

    public final void emitOrQueue(U value, boolean delayError, Disposable cancelled2) {
        Observer3<? super V> s = this.downstream;
        PlainQueue<U> q = this.queue;
        // Fast path: when nobody else is emitting and the compare-and-set wins, the value is
        // emitted without touching the queue.
        if (this.wip.get() != 0 || !this.wip.compareAndSet(0, 1)) {
            q.offer(value);
            // If another thread holds the counter, its drain loop will see the queued value, so
            // this caller just returns.
            if (!enter()) {
                return;
            }
        } else {
            emitValue(s, value);
            // A non-zero count after releasing means other threads queued values meanwhile, so
            // control falls through to drain them.
            if (leave(-1) == 0) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, s, delayError, cancelled2, this);
    }

    public final void emitOrQueueIfEmpty(U value, boolean delayError, Disposable cancelled2) {
        Observer3<? super V> s = this.downstream;
        PlainQueue<U> q = this.queue;
        if (this.wip.get() != 0 || !this.wip.compareAndSet(0, 1)) {
            q.offer(value);
            if (!enter()) {
                return;
            }
        } else if (q.isEmpty()) {
            emitValue(s, value);
            if (leave(-1) == 0) {
                return;
            }
        } else {
            // A non-empty queue holds older values that must go first, so even the winning caller
            // queues its value behind them to keep order.
            q.offer(value);
        }
        QueueDrainHelper.drainLoop(q, s, delayError, cancelled2, this);
    }

    @Override
    public abstract void emitValue(Observer3<? super V> observer, U value);
}
