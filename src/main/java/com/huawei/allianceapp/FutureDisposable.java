package com.huawei.allianceapp;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * FutureDisposable runs an action and then submits itself to the given
 * executor again, holding onto the resulting futures until disposed.
 */
public final class FutureDisposable implements Callable<Void>, b90 {
    /** The reference to the future of the resubmitted self. */
    public final AtomicReference<Future<?>> downstreamFuture;

    /** The action to execute. */
    public final Runnable action;

    /** The reference to the currently executing action's future. */
    public final AtomicReference<Future<?>> upstreamFuture;

    /** The reference to the thread running the call(). */
    public Thread runner;

    /** The executor to submit the downstream or self to. */
    public final ExecutorService executor;

    /** Marks a future reference as disposed. */
    public static final FutureTask<Void> DISPOSED_FUTURE;

    static {
        // Sentinel compared by identity only. It is never run.
        DISPOSED_FUTURE = new FutureTask<Void>(EmptyRunnable.INSTANCE, null);
    }

    /**
     * Constructor with runnable and executor.
     *
     * @param runnable
     *            the action to execute
     * @param executor
     *            the executor to submit this task to
     */
    public FutureDisposable(Runnable runnable, ExecutorService executor) {
        this.action = runnable;
        upstreamFuture = new AtomicReference<Future<?>>();
        downstreamFuture = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    @Override
    public Void call() {
        // Recorded so a cancel issued from the running thread does not interrupt itself.
        runner = Thread.currentThread();
        try {
            action.run();
            runner = null;
            // After each successful run the task resubmits itself, so the action repeats until
            // disposed. A throw ends the repetition after being reported and rethrown.
            setDownstream(executor.submit(this));
            return null;
        } catch (Throwable ex) {
            runner = null;
            GlobalErrorHandler.onError(ex);
            throw ex;
        }
    }

    /**
     * Set the Future representing what has been submitted to the
     * ExecutorService for this action.
     *
     * @param f
     *            the future to set, not null
     */
    public void setUpstream(Future<?> f) {
        // Retries until the CAS succeeds. Once disposed, the incoming future is cancelled rather
        // than stored.
        for (;;) {
            Future<?> current = upstreamFuture.get();
            if (current == DISPOSED_FUTURE) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (upstreamFuture.compareAndSet(current, f)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // getAndSet leaves the sentinel in place, so each stored future is cancelled at most once,
        // and later set calls cancel their own argument.
        Future<?> current = upstreamFuture.getAndSet(DISPOSED_FUTURE);
        if (current != null && current != DISPOSED_FUTURE) {
            current.cancel(runner != Thread.currentThread());
        }
        current = downstreamFuture.getAndSet(DISPOSED_FUTURE);
        if (current != null && current != DISPOSED_FUTURE) {
            current.cancel(runner != Thread.currentThread());
        }
    }

    /**
     * 这个执行的方法先是调用的executor.submit(this)，然后调用这个方法
     *
     * @param ft
     *            set downstream for the thread running the task
     */
    public void setDownstream(Future<?> ft) {
        for (;;) {
            Future<?> current = downstreamFuture.get();
            if (current == DISPOSED_FUTURE) {
                ft.cancel(runner != Thread.currentThread());
                return;
            }
            if (downstreamFuture.compareAndSet(current, ft)) {
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // Only upstream is checked, since dispose marks both references.
        return upstreamFuture.get() == DISPOSED_FUTURE;
    }
}
