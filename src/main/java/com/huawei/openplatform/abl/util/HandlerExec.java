/*
 * Runs tasks on the thread that owns a Handler's Looper, wrapping each in TaskWrapper so
 * exceptions are logged instead of thrown. A zero-delay post made from that thread runs at once;
 * anything else is queued with postAtTime under an optional token, which removeCallbacks can later
 * cancel.
 */
package com.huawei.openplatform.abl.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class HandlerExec {
    public Handler handler;

    public HandlerExec(Handler handler) {
        this.handler = handler;
    }

    /**
     * A null token is ignored, since removeCallbacksAndMessages(null) would clear every pending
     * callback and message on the handler.
     */
    public void removeCallbacks(String token) {
        if (handler != null && token != null) {
            handler.removeCallbacksAndMessages(token);
        }
    }

    /**
     * A null handler or looper counts as not being on the handler thread.
     */
    public final boolean isOnHandlerThread() {
        if (handler == null) {
            return false;
        }

        Looper looper = handler.getLooper();
        if (looper == null) {
            return false;
        }

        Thread thread = looper.getThread();
        return Thread.currentThread() == thread;
    }

    public void post(Runnable r) {
        postDelayed(r, null, 0);
    }

    /**
     * 在handler绑定的线程上执行一个任务
     *
     * @param r          任务
     * @param token      关联一个标记。通过此标记可以取消
     * @param delayMills 任务需要延后执行的时间。以毫秒为单位
     */
    public void postDelayed(Runnable r, String token, long delayMills) {
        if (handler == null || r == null) {
            return;
        }
        // Negative delays are clamped to 0, which can make the task run inline.
        if (delayMills < 0) {
            delayMills = 0;
        }

        TaskWrapper wrapper = new TaskWrapper(r);
        // An inline task can't be cancelled by token and runs ahead of work already queued.
        if (delayMills == 0 && isOnHandlerThread()) {
            wrapper.run();
        } else {
            // Uptime excludes deep sleep, so time the device spends asleep does not count toward
            // the delay.
            handler.postAtTime(wrapper, token, SystemClock.uptimeMillis() + delayMills);
        }
    }
}
