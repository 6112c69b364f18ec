package com.huawei.alliance.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * UiExec UI线程执行器
 */
public abstract class UiExec {
    /**
     * Shared executor for the main looper. Calls from the main thread with no delay run inline
     * rather than being queued.
     */
    public static final HandlerExec mainExec = new HandlerExec(new Handler(Looper.getMainLooper()));

    /**
     * 投递一个事件
     *
     * @param runnable Runnable
     */
    public static void post(Runnable runnable) {
        mainExec.post(runnable);
    }

    /**
     * 投递事件，延迟执行
     *
     * @param runnable Runnable
     * @param delayTick long
     */
    public static void postDelayed(Runnable runnable, long delayTick) {
        mainExec.postDelayed(runnable, null, delayTick);
    }

}
