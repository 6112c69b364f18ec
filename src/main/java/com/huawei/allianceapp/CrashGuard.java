package com.huawei.allianceapp;

import android.app.Application;

/**
 * Reports uncaught exceptions to a CrashCallback, then hands them on to the handler that was
 * installed before (so the process still ends as it would have).
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static void install(Application application, CrashCallback callback) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (callback != null) {
                callback.onUncaughtExceptionHappened(thread, e);
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
