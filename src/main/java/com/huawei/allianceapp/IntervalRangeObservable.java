/*
 * Emits the numbers from start to end inclusive on the given scheduler, one per period after an
 * initial delay, then completes. subscribeActual hands a new IntervalRangeObserver to downstream
 * before scheduling it, so it can be disposed early. It then stores the worker or scheduled task
 * as the observer's single resource, so disposing the observer also stops the timer.
 */
package com.huawei.allianceapp;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * interval 操作符内部实现
 */
public final class IntervalRangeObservable extends Observable2<Long> {
    public final Scheduler scheduler;

    public final long start;

    public final long end;

    public final long initialDelay;

    public final long period;

    public final TimeUnit unit;

    public IntervalRangeObservable(long start, long end, long initialDelay, long period,
        TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.start = start;
        this.end = end;
    }

    @Override
    public void subscribeActual(Observer3<? super Long> downstream) {
        IntervalRangeObserver observer = new IntervalRangeObserver(downstream, start, end);
        downstream.onSubscribe(observer);
        Scheduler sch = scheduler;
        // A SchedulerProvider is driven through its own worker, and that worker becomes the
        // resource. Any other scheduler schedules the task directly, and the returned Disposable
        // is kept instead.
        if (sch instanceof SchedulerProvider) {
            Scheduler.Worker worker = sch.createWorker();
            observer.setResource(worker);
            worker.schedulePeriodically(observer, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(observer, initialDelay, period, unit);
            observer.setResource(d);
        }
    }

    /**
     * 内部使用的Observer
     */
    public static final class IntervalRangeObserver extends AtomicReference<Disposable>
            implements Disposable, Runnable {
        private static final long serialVersionUID = 1891866368734007884L;

        final Observer3<? super Long> downstream;

        final long end;

        long count;

        public IntervalRangeObserver(Observer3<? super Long> downstream, long start, long end) {
            this.downstream = downstream;
            this.count = start;
            this.end = end;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            // Each tick emits the current count. For example, start 3 and end 5 emit 3, 4 and 5,
            // then onComplete, then the observer self-disposes, which cancels the periodic
            // schedule. Ticks after disposal do nothing.
            if (!isDisposed()) {
                long c = count;

                downstream.onNext(c);

                if (c == end) {
                    if (!isDisposed()) {
                        downstream.onComplete();
                    }
                    DisposableHelper.dispose(this);
                    return;
                }

                count = c + 1;
            }
        }

        /**
         * Stores the scheduling handle through DisposableHelper.setOnce, so the observer holds a
         * single resource.
         */
        public void setResource(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }
    }
}
