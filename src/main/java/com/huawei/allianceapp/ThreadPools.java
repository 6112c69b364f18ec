package com.huawei.allianceapp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 线程池
 */
public final class ThreadPools {
    /**
     * All three executors are created eagerly when the class is first used and shared by every
     * caller.
     */
    public static final ThreadPools INSTANCE = new ThreadPools();

    public final ExecutorService ioExecutorService = ExecutorFactory.newIoExecutorService();

    public final Executor directExecutor = new DirectExecutor();

    public final Executor backgroundExecutor = ExecutorFactory.newBackgroundExecutor();

    public static ExecutorService getIoExecutorService() {
        return INSTANCE.ioExecutorService;
    }


    public static Executor getDirectExecutor() {
        return INSTANCE.directExecutor;
    }

    public static Executor getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    /**
     * Runs the task synchronously on the calling thread; its exceptions propagate to the caller.
     */
    public static final class DirectExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    }
}
