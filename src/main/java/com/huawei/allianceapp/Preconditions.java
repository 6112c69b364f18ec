package com.huawei.allianceapp;

/**
 * Log calls of the key management client, over LogUtil.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void logInfo(String tag, String pattern, Object... args) {
        LogUtil.info(tag, pattern, args);
    }

    public static void logWarn(String tag, String pattern, Object... args) {
        LogUtil.warn(tag, pattern, args);
    }
}
