/*
 * A Scheduler whose createWorker builds a new ExecutorWorker around one shared thread factory. By
 * default that factory is a NamedThreadFactory named "RxNewThreadScheduler".
 */
package com.huawei.allianceapp;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    public static final NamedThreadFactory defaultThreadFactory;
    public final ThreadFactory threadFactory;

    static {
        // The priority comes from the system property rx3.newthread-priority, defaulting to 5, and
        // is clamped to 1..10. For example, 0 becomes 1 and 42 becomes 10.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx3.newthread-priority", 5).intValue()));
        defaultThreadFactory = new NamedThreadFactory("RxNewThreadScheduler", max);
    }

    public NewThreadScheduler() {
        this(defaultThreadFactory);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Every call returns a fresh worker, and all of them share the same factory.
        return new ExecutorWorker(this.threadFactory);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }
}
