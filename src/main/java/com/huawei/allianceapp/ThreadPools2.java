package com.huawei.allianceapp;

import com.huawei.alliance.base.utils.thread.AsyncExec;

import java.util.concurrent.ExecutorService;

/**
 * The app's background pools, as AsyncExec holds them: NETWORK for requests, IO for local work.
 */
public final class ThreadPools2 {
    /**
     * Pool chosen by getExecutor.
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

    private ThreadPools2() {
    }

    public static ExecutorService getExecutor(ExecutorType type) {
        return AsyncExec.getExecutor(type == ExecutorType.NETWORK ? AsyncExec.ThreadType.NETWORK : AsyncExec.ThreadType.IO);
    }

    public static ExecutorService getExecutor(ThreadPoolType type) {
        return AsyncExec.getExecutor(type == ThreadPoolType.NETWORK ? AsyncExec.ThreadType.NETWORK : AsyncExec.ThreadType.IO);
    }

    /**
     * Runs the task on the IO pool.
     */
    public static void execute(Runnable task) {
        AsyncExec.execute(task);
    }

    /**
     * Runs the task on the IO pool.
     */
    public static void submit(Runnable task) {
        AsyncExec.execute(task);
    }
}
