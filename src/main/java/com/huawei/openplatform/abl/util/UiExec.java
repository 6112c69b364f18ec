/*
 * Static shortcuts that send tasks to the main thread through one shared HandlerExec bound to the
 * main Looper. A post made on the main thread with no delay therefore runs at once.
 */
package com.huawei.openplatform.abl.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程上提交一个任务
 *
 */
public abstract class UiExec {
    public static final HandlerExec mainExec = new HandlerExec(new Handler(Looper.getMainLooper()));

    /**
     * A null token does nothing rather than clearing the whole queue.
     */
    public static void cancel(String token) {
        mainExec.removeCallbacks(token);
    }

    public static void post(Runnable r) {
        mainExec.post(r);
    }

    /**
     * 在主线程上执行一个任务
     *
     * @param r          任务
     * @param token      关联一个标记。通过此标记可以取消
     * @param delayMills 任务需要延后执行的时间。以毫秒为单位
     */
    public static void postDelayed(Runnable r, String token, long delayMills) {
        mainExec.postDelayed(r, token, delayMills);
    }
}
