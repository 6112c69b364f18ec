/*
 * Builds the process-wide Scheduler instances once, in the class's static initializer, and exposes
 * them through static fields and getters. Four of the five come from handing a ThrowingSupplier to
 * an Exceptions2 init method. Each supplier reads the instance field of a nested holder class, so
 * the JVM constructs that concrete scheduler only when the holder is first accessed. The io,
 * computation and new-thread getters pass their field through an Exceptions2 hook on every call.
 * No getter is offered for the default scheduler.
 */
package com.huawei.allianceapp;

/**
 * The shared, default Scheduler instances.
 */
public final class SchedulerHolder {
    public static final Scheduler defaultScheduler;

    public static final Scheduler ioScheduler;

    public static final Scheduler computationScheduler;

    public static final Scheduler singleScheduler;

    public static final Scheduler newThreadScheduler;

    public static Scheduler getIoScheduler() {
        return Exceptions2.onIoScheduler(ioScheduler);
    }

    public static Scheduler getComputationScheduler() {
        return Exceptions2.onComputationScheduler(computationScheduler);
    }

    public static Scheduler getNewThreadScheduler() {
        return Exceptions2.onNewThreadScheduler(newThreadScheduler);
    }

    /**
     * Unlike the other getters, this one applies no Exceptions2 hook and returns the stored field
     * as is.
     */
    public static Scheduler getSingleScheduler() {
        return singleScheduler;
    }

    static {
        // Final static fields are assigned exactly once here, in the order default, io,
        // computation, single, new-thread.
        defaultScheduler = Exceptions2.initDefaultScheduler(new DefaultSupplier());

        ioScheduler = Exceptions2.initIoScheduler(new IoSupplier());

        computationScheduler = Exceptions2.initComputationScheduler(new ComputationSupplier());

        // The single scheduler skips the Exceptions2 init step and comes straight from
        // SchedulerProvider.
        singleScheduler = SchedulerProvider.instance();

        newThreadScheduler = Exceptions2.initNewThreadScheduler(new NewThreadSupplier());
    }

    /**
     * Holder idiom: DefaultScheduler is constructed during this class's initialization, triggered
     * by the first read of instance.
     */
    public static final class DefaultHolder {
        public static final Scheduler instance = new DefaultScheduler();
    }

    public static final class DefaultSupplier implements ThrowingSupplier<Scheduler> {

        @Override
        public Scheduler get() {
            return DefaultHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class IoSupplier implements ThrowingSupplier<Scheduler> {
        @Override
        public Scheduler get() {
            return IoHolder.instance;
        }
    }

    public static final class NewThreadHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class ComputationSupplier implements ThrowingSupplier<Scheduler> {
        @Override
        public Scheduler get() {
            return ComputationHolder.instance;
        }
    }

    public static final class NewThreadSupplier implements ThrowingSupplier<Scheduler> {
        @Override
        public Scheduler get() {
            return NewThreadHolder.instance;
        }
    }
}
