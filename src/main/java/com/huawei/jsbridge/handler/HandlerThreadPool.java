/*
 * Holds the single shared executor that runs asynchronous bridge requests off the caller's thread.
 */
package com.huawei.jsbridge.handler;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 处理异步请求的线程池
 */
final class HandlerThreadPool {
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so threads are named "JsBridgeHandlerThreadPool #1", "#2" and so on in
        // creation order.
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(
                runnable, "JsBridgeHandlerThreadPool #" + threadCount.getAndIncrement());
        }
    };
    public static final HandlerThreadPool instance = new HandlerThreadPool();
    public final ThreadPoolExecutor executor;

    /**
     * A SynchronousQueue holds no tasks, so each task goes to an idle thread or a new one, up to
     * 20. With 20 busy, execute throws RejectedExecutionException under the default policy.
     * Threads beyond the single core thread end after 3 idle seconds.
     */
    private HandlerThreadPool() {
        // 创建标准线程池
        executor = new ThreadPoolExecutor(1, 20, 3L,
            TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);
    }

    public static HandlerThreadPool getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
