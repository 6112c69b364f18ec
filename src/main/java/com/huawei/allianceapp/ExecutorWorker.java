/*
 * Runs tasks on a scheduled executor built from the given thread factory and hands back a handle
 * for each one. Each scheduling path wraps the task with Exceptions2.onSchedule, submits it at
 * once when the delay is zero or less and schedules it otherwise. A rejected submission is
 * reported through Exceptions2.onError instead of being thrown. Once disposed, schedule returns
 * the empty handle; dispose stops the executor with shutdownNow, while shutdown lets queued tasks
 * finish.
 */
package com.huawei.allianceapp;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;

    /**
     * volatile, so a dispose on one thread becomes visible to schedule on another.
     */
    public volatile boolean disposed;

    public ExecutorWorker(ThreadFactory factory) {
        this.executor = SchedulerPoolFactory.create(factory);
    }

    @Override
    public Disposable schedule(Runnable run) {
        // A null unit is fine here because a zero delay takes the submit path, which takes no
        // unit.
        return schedule(run, 0L, null);
    }


    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (this.disposed) {
            return EmptySubscription.INSTANCE;
        }
        return scheduleActual(run, delay, unit, null);
    }

    public ScheduledRunnable scheduleActual(Runnable run, long delay, TimeUnit unit, ItemFilter parent) {
        Runnable decoratedRun = Exceptions2.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        if (parent != null && !parent.reject(sr)) {
            return sr;
        }

        try {
            Future<?> future;
            if (delay <= 0L) {
                future = executor.submit((Callable<Object>)sr);
            } else {
                future = executor.schedule((Callable<Object>)sr, delay, unit);
            }
            sr.setFuture(future);
        } catch (RejectedExecutionException ex) {
            // On rejection the task goes back to the parent through accept before the error is
            // reported, and the handle is returned with no future set.
            if (parent != null) {
                parent.accept(sr);
            }
            Exceptions2.onError(ex);
        }

        return sr;
    }

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // There is no parent here, and unlike scheduleActual a rejected task yields
        // EmptySubscription instead of the task.
        ScheduledDirectTask task = new ScheduledDirectTask(Exceptions2.onSchedule(run), true);
        try {
            Future<?> f;
            if (delay <= 0L) {
                f = executor.submit(task);
            } else {
                f = executor.schedule(task, delay, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            Exceptions2.onError(ex);
        }
        return EmptySubscription.INSTANCE;
    }

    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = Exceptions2.onSchedule(run);
        // A period of zero or less means a single run through FutureDisposable, because
        // scheduleAtFixedRate throws IllegalArgumentException for such a period.
        if (period <= 0) {
            FutureDisposable future = new FutureDisposable(decoratedRun, executor);

            try {
                Future<?> f;
                if (initialDelay <= 0L) {
                    f = executor.submit(future);
                } else {
                    f = executor.schedule(future, initialDelay, unit);
                }
                future.setUpstream(f);
                return future;
            } catch (RejectedExecutionException ex) {
                Exceptions2.onError(ex);
            }

            return EmptySubscription.INSTANCE;
        }

        ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun, true);

        try {
            // With initialDelay 10 and period 5, runs start at 10, 15, 20 and so on in unit; a run
            // that overruns delays the next one and does not overlap it.
            Future<?> f = executor.scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            Exceptions2.onError(ex);
        }
        return EmptySubscription.INSTANCE;
    }



    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Unlike dispose, executor.shutdown lets tasks already submitted run but accepts no new ones,
     * so later submissions end in the rejection branches above.
     */
    public void shutdown() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}
