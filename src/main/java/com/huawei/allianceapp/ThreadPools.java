/*
 * Gives access to the app's executors through one shared instance. When that instance is built, it
 * takes an IO executor and a network background executor from ThreadPools2 and adds a direct
 * executor that runs tasks on the calling thread. The two local enums map onto
 * ThreadPools2.ExecutorType, and execute and submit hand tasks to ThreadPools2.
 */
package com.huawei.allianceapp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 线程池
 */
public final class ThreadPools {
    public static final ThreadPools INSTANCE = new ThreadPools();

    public final ExecutorService ioExecutorService = ThreadPools2.getExecutor(ThreadPools2.ExecutorType.IO);

    public final Executor directExecutor = new DirectExecutor();

    public final Executor backgroundExecutor = ThreadPools2.getExecutor(ThreadPools2.ExecutorType.NETWORK);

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
     * The app's background pools (see ThreadPools2).
     */
    public enum ExecutorType {
        NETWORK,
        IO
    }

    /**
     * Same pools as ExecutorType.
     */
    public enum ThreadPoolType {
        NETWORK,
        IO
    }

    public static ExecutorService getExecutor(ExecutorType type) {
        // Any type other than NETWORK, including null, selects the IO pool.
        return ThreadPools2.getExecutor(type == ExecutorType.NETWORK ? ThreadPools2.ExecutorType.NETWORK : ThreadPools2.ExecutorType.IO);
    }

    public static ExecutorService getExecutor(ThreadPoolType type) {
        return ThreadPools2.getExecutor(type == ThreadPoolType.NETWORK ? ThreadPools2.ExecutorType.NETWORK : ThreadPools2.ExecutorType.IO);
    }

    public static void execute(Runnable task) {
        ThreadPools2.execute(task);
    }

    public static void submit(Runnable task) {
        ThreadPools2.submit(task);
    }

    /**
     * Returns the same executor as getDirectExecutor, so tasks run synchronously before execute
     * returns.
     */
    public static Executor getImmediateExecutor() {
        return getDirectExecutor();
    }

    public static final class DirectExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // Runs the command inline, so any exception from it reaches the caller of execute.
            command.run();
        }
    }
}
