/*
 * Provides one shared background executor and a helper that runs work on the Android main thread.
 * The synchronous queue holds nothing, so each task needs an idle thread or a new one, up to 20
 * threads. Once all 20 are busy, further tasks are rejected with RejectedExecutionException.
 */
package com.huawei.allianceforum.common.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ForumThreadPool {

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        // This counter is atomic because newThread can be called from several submitting threads
        // at once; threads are named ForumThreadPool #1, #2, and so on.
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ForumThreadPool #" + threadNumber.getAndIncrement());
        }
    };

    // Declared after threadFactory so the factory is set when the constructor runs.
    public static final ForumThreadPool instance = new ForumThreadPool();

    public final ThreadPoolExecutor executor;

    private ForumThreadPool() {
        // Core size 1 keeps one thread alive; each extra thread exits after 3 idle seconds.
        executor = new ThreadPoolExecutor(1, 20, 3,
                TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
    }

    public static ForumThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this call returns; from any other
        // thread it is queued on the main looper and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
