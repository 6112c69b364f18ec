package com.huawei.allianceapp;

/**
 * Log calls of the security SDK selectors and key generators, over LogUtil.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void logInfo(String tag, String pattern, Object... args) {
        LogUtil.info(tag, pattern, args);
    }

    public static void logError(String tag, String pattern, Object... args) {
        LogUtil.error(tag, pattern, args);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }
}
