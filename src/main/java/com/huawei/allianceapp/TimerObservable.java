/*
 * Emits 0, 1, 2 and so on to an observer at a fixed period after an initial delay. On subscribe, a
 * TimerObserver is handed to the observer as its Disposable and then scheduled. A
 * SchedulerProvider scheduler runs it on its own worker; any other scheduler runs it directly. The
 * worker or task handle is stored in the TimerObserver's atomic reference, and once disposed, runs
 * stop emitting.
 */
package com.huawei.allianceapp;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits an increasing count periodically on the given scheduler.
 */
public final class TimerObservable extends Observable2<Long> {
    public final long initialDelay;

    public final long period;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public TimerObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer3<? super Long> observer) {
        TimerObserver observer2 = new TimerObserver(observer);
        // onSubscribe comes before scheduling, so the downstream can dispose before the first
        // tick.
        observer.onSubscribe(observer2);

        Scheduler sch = scheduler;

        if (sch instanceof SchedulerProvider) {
            Scheduler.Worker worker = sch.createWorker();
            // The worker itself is kept as the resource, so disposing the observer reaches the
            // worker that owns the periodic task.
            observer2.setResource(worker);
            worker.schedulePeriodically(observer2, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(observer2, initialDelay, period, unit);
            observer2.setResource(d);
        }
    }

    public static final class TimerObserver
    extends AtomicReference<Disposable>
    implements Disposable, Runnable {


        private static final long serialVersionUID = 346773832286157679L;

        final Observer3<? super Long> downstream;

        /**
         * Starts at 0 and is advanced only after each emission.
         */
        long count;

        public TimerObserver(Observer3<? super Long> actual) {
            this.downstream = actual;
        }

        public void setResource(Disposable d) {
            // setOnce stores a single resource in this reference.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void run() {
            // Each tick checks for disposal first, so three ticks before dispose emit 0, 1 and 2,
            // and later ticks emit nothing.
            if (get() != DisposableHelper.DISPOSED) {

                downstream.onNext(count++);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }
}
