/*
 * Supplies a Scheduler that posts work through a Handler on the Android main looper. The nested
 * holder class builds that scheduler, the public field wraps its loader with
 * SchedulerHooks.createScheduler, and getMainScheduler passes the field through applyScheduleHook
 * on every call.
 */
package com.huawei.allianceapp;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

public final class MainScheduler {
    public static final Scheduler mainScheduler =
            SchedulerHooks.createScheduler(() -> loadMainScheduler());

    /**
     * The Handler is created when this nested class is first initialized, which loadMainScheduler
     * triggers, not when MainScheduler loads.
     */
    public static final class MainSchedulerHolder {
        public static final Scheduler mainScheduler = MainScheduler.createScheduler(Looper.getMainLooper(), true);
    }

    @SuppressLint("NewApi")
    public static Scheduler createHandlerScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }

    public static Scheduler loadMainScheduler() throws Exception {
        return MainSchedulerHolder.mainScheduler;
    }

    public static Scheduler getMainScheduler() {
        // The hook is applied on each call, so the returned scheduler can differ between calls.
        return SchedulerHooks.applyScheduleHook(mainScheduler);
    }

    public static Scheduler createScheduler(Looper looper, boolean async) {
        return createHandlerScheduler(looper, async);
    }
}
