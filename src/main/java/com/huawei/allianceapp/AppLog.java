/*
 * Sends each app log call, whether by level, formatted, coded or with a throwable, straight to one
 * matching HwLogger static method. Having only static methods, the class is used without
 * instances.
 */
package com.huawei.allianceapp;

import com.huawei.alliance.base.log.HwLogger;

/**
 * Static passthrough to ExceptionLog (alliance.base HwLogger) that holds no state of its own.
 */
public abstract class AppLog {
    public static void logVerbose(String tag, String msg) {
        HwLogger.logVerbose(tag, msg);
    }

    /**
     * Format variants pass the format string and varargs through unformatted, so any formatting
     * work happens inside HwLogger.
     */
    public static void logVerboseFormat(String tag, String msgFormat, Object... args) {
        HwLogger.logVerboseFormat(tag, msgFormat, args);
    }

    public static void logDebug(String tag, String msg) {
        HwLogger.logDebug(tag, msg);
    }

    public static void logDebugFormat(String tag, String msgFormat, Object... args) {
        HwLogger.logDebugFormat(tag, msgFormat, args);
    }

    public static void logInfo(String tag, String msg) {
        HwLogger.logInfo(tag, msg);
    }

    public static void logInfoFormat(String tag, String msgFormat, Object... args) {
        HwLogger.logInfoFormat(tag, msgFormat, args);
    }

    public static void logWithCode(int level, String tag, String domain, String msg) {
        // Arguments are reordered: tag is passed last, after domain and msg.
        HwLogger.logWithLevelAndTag(level, domain, msg, tag);
    }

    /**
     * Returns HwLogger's own answer, which a caller can test before building a message.
     */
    public static boolean isLoggable() {
        return HwLogger.isLoggable();
    }

    public static void logThrowable(int level, String tag, String msg, Throwable th) {
        HwLogger.logThrowable(level, tag, msg, th);
    }

    /**
     * Takes no tag or message, only the level and the throwable.
     */
    public static void logException(int level, Throwable th) {
        HwLogger.logException(level, th);
    }

    public static void logWarning(String tag, String msg) {
        HwLogger.logWarning(tag, msg);
    }

    public static void logWarningFormat(String tag, String msgFormat, Object... args) {
        HwLogger.logWarningFormat(tag, msgFormat, args);
    }
}
