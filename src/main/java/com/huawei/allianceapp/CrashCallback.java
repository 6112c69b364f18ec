package com.huawei.allianceapp;

/**
 * Told about the exceptions CrashGuard sees.
 */
public interface CrashCallback {
    void onBandageExceptionHappened(Throwable e);

    void onUncaughtExceptionHappened(Thread thread, Throwable e);
}
