package com.huawei.allianceapp;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程的handler
 */
public abstract class MainHandlerUtil {
    /**
     * Built once from a Handler on the main looper and shared by all the static methods below.
     */
    public static final MainThreadRunner mainExecutor = new MainThreadRunner(new Handler(Looper.getMainLooper()));

    /**
     * 提交runnable
     *
     * @param command runnable
     */
    public static void post(final Runnable command) {
        mainExecutor.post(command);
    }

    /**
     * 提交runnable
     *
     * @param command runnable
     * @param tag token
     * @param delayMillis 延迟执行时间
     */
    public static void postDelayed(final Runnable command, String tag, long delayMillis) {
        mainExecutor.postDelayed(command, tag, delayMillis);
    }

    /**
     * 移除runnable
     *
     * @param tag token
     */
    public static void cancelByTag(String tag) {
        // Takes the same tag that was given to postDelayed. Commands sent through post carry no
        // tag.
        mainExecutor.removeCallbacks(tag);
    }
}
