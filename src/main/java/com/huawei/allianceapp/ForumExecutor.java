/*
 * Provides one shared pool for background work and a helper that runs tasks on the Android main
 * thread.
 */
package com.huawei.allianceapp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ForumExecutor {
    // Must be initialized before INSTANCE, whose executor uses it.
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "ForumThreadPool #" + this.counter.getAndIncrement());
        }
    };
    public static final ForumExecutor INSTANCE = new ForumExecutor();
    /**
     * A SynchronousQueue holds no tasks, so each execute needs an idle or new thread. With all 20
     * threads busy, the default policy throws RejectedExecutionException. Threads above the single
     * core thread end after 3 idle seconds.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 20, 3, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);

    public static ForumExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        // When the caller is already on the main looper, the task runs inline before this method
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Otherwise a new main-looper Handler queues it, and it runs after this call returns.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
