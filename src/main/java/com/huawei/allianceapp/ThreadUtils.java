package com.huawei.allianceapp;

/**
 * Runs work on the main thread through MainHandlerUtil. Without a delay, a call made on the main
 * thread runs the runnable at once; any other call posts it.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        MainHandlerUtil.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        MainHandlerUtil.post(runnable);
    }

    public static void post(Runnable runnable) {
        MainHandlerUtil.post(runnable);
    }

    public static void execute(Runnable runnable) {
        MainHandlerUtil.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainHandlerUtil.postDelayed(runnable, null, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MainHandlerUtil.postDelayed(runnable, null, delayMillis);
    }
}
