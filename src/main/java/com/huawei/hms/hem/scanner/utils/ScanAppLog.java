package com.huawei.hms.hem.scanner.utils;

import com.huawei.allianceapp.Logger2;

/**
 * Fixes the tag for every scanner log line, so callers pass only the message or pattern.
 */
public class ScanAppLog {
    public static final String TAG = "HemScan";

    public static void i(String msg) {
        Logger2.e(TAG, msg);
    }

    public static void i(String pattern, Object... arguments) {
        Logger2.f(TAG, pattern, arguments);
    }

    public static void w(String msg) {
        Logger2.k(TAG, msg);
    }

    public static void e(String msg) {
        Logger2.c(TAG, msg);
    }

    /**
     * Only the throwable's simple class name is appended, never its message or stack. A null
     * throwable appends "null".
     */
    public static void e(String msg, Throwable t) {
        Logger2.c(TAG, msg+", " +(t==null?null:t.getClass().getSimpleName()));
    }

    public static void e(String pattern, Object... arguments) {
        Logger2.d(TAG, pattern, arguments);
    }

    public static void d(String msg) {
        Logger2.a(TAG, msg);
    }

    public static void d(String pattern, Object... arguments) {
        Logger2.b(TAG, pattern, arguments);
    }
}
