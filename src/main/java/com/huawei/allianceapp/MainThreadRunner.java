/*
 * Runs work on the looper thread of a given Handler and wraps every task in SafeRunnable. A zero
 * or negative delay from code already on that thread runs the task at once, synchronously.
 * Otherwise the task is scheduled by uptime with an optional string token, which removeCallbacks
 * can later use to cancel pending work.
 */
package com.huawei.allianceapp;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * MainThreadRunner
 */
public class MainThreadRunner {
    public Handler handler;

    /**
     * MainThreadRunner constructor
     *
     * @param handler handler
     */
    public MainThreadRunner(Handler handler) {
        this.handler = handler;
    }

    /**
     * remove Callbacks
     *
     * @param token token
     */
    public void removeCallbacks(String token) {
        // A null token is ignored because Handler treats a null token as removing every callback
        // and message.
        if (handler != null && token != null) {
            handler.removeCallbacksAndMessages(token);
        }
    }

    public final boolean isOnHandlerThread() {
        if (handler == null) {
            return false;
        }
        Looper looper = handler.getLooper();
        if (looper == null) {
            return false;
        }
        return Thread.currentThread() == looper.getThread();
    }

    /**
     * post
     *
     * @param runnable runnable
     */
    public void post(Runnable runnable) {
        // Posts with no token, so such tasks cannot be cancelled through removeCallbacks.
        postDelayed(runnable, null, 0);
    }

    /**
     * postDelayed
     *
     * @param runnable runnable
     * @param token token
     * @param delayMillis delayMillis
     */
    public void postDelayed(Runnable runnable, String token, long delayMillis) {
        if (handler == null || runnable == null) {
            return;
        }

        long delay = (delayMillis < 0) ? 0 : delayMillis;
        SafeRunnable safeRunnable = new SafeRunnable(runnable);

        // Running inline means the task executes before any messages already queued on the
        // handler.
        if (delay == 0 && isOnHandlerThread()) {
            safeRunnable.run();
        } else {
            handler.postAtTime(safeRunnable, token, SystemClock.uptimeMillis() + delay);
        }
    }
}
