/*
 * Holds one process-wide executor that runs tasks off the caller's thread under numbered thread
 * names.
 */
package com.huawei.allianceapp;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class JsBridgeThreadPool {
    // Declared before INSTANCE so the executor is built with a non-null factory.
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "JsBridgeHandlerThreadPool #" + this.counter.getAndIncrement());
        }
    };
    public static final JsBridgeThreadPool INSTANCE = new JsBridgeThreadPool();
    /**
     * The SynchronousQueue stores no tasks, so each execute hands off to an idle thread or starts
     * a new one. With 20 threads busy, the default policy throws RejectedExecutionException.
     * Threads beyond the single core thread exit after 3 idle seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 20, 3, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);

    public static JsBridgeThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
