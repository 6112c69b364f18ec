package com.huawei.alliance.base.utils.thread;

import com.huawei.alliance.base.utils.TaskWrapper;
import com.huawei.openplatform.abl.util.AsyncThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background executors of the app: NETWORK for server calls, IO for local work (database, files,
 * preferences). Tasks run wrapped in TaskWrapper, so an exception is logged and not thrown.
 */
public final class AsyncExec {
    /**
     * Kind of work, each with its own pool.
     */
    public enum ThreadType implements IThreadType {
        NETWORK,
        IO
    }

    private static final ExecutorService NETWORK_EXECUTOR = newPool("Network", 8);

    private static final ExecutorService IO_EXECUTOR = newPool("IO", 4);

    private AsyncExec() {
    }

    private static ExecutorService newPool(String name, int size) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), new AsyncThreadFactory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static ExecutorService getExecutor(ThreadType type) {
        return type == ThreadType.NETWORK ? NETWORK_EXECUTOR : IO_EXECUTOR;
    }

    /**
     * Runs the task on the IO pool.
     */
    public static void execute(Runnable task) {
        executeLocal(task);
    }

    public static void executeLocal(Runnable task) {
        IO_EXECUTOR.execute(new TaskWrapper(task));
    }

    public static void executeNetwork(Runnable task) {
        NETWORK_EXECUTOR.execute(new TaskWrapper(task));
    }
}
