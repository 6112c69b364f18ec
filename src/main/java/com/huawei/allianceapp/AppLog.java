package com.huawei.allianceapp;

import com.huawei.alliance.base.log.HwLogger;

/**
 * Static passthrough to ExceptionLog (alliance.base HwLogger) that holds no state of its own.
 */
public abstract class AppLog {
    public static void logVerbose(String str, String str2) {
        HwLogger.logVerbose(str, str2);
    }

    public static void logVerboseFormat(String str, String str2, Object... objArr) {
        HwLogger.logVerboseFormat(str, str2, objArr);
    }

    public static void logDebug(String str, String str2) {
        HwLogger.logDebug(str, str2);
    }

    public static void logDebugFormat(String str, String str2, Object... objArr) {
        HwLogger.logDebugFormat(str, str2, objArr);
    }

    public static void logInfo(String str, String str2) {
        HwLogger.logInfo(str, str2);
    }

    public static void logInfoFormat(String str, String str2, Object... objArr) {
        HwLogger.logInfoFormat(str, str2, objArr);
    }

    public static void logWithCode(int i, String str, String str2, String str3) {
        // Arguments are reordered: str is passed last, after str2 and str3.
        HwLogger.logWithLevelAndTag(i, str2, str3, str);
    }

    /**
     * Reports ExceptionLog's setting, so callers can check it before building costly messages.
     */
    public static boolean isLoggable() {
        return HwLogger.isLoggable();
    }

    public static void logThrowable(int i, String str, String str2, Throwable th) {
        HwLogger.logThrowable(i, str, str2, th);
    }

    public static void logException(int i, Throwable th) {
        HwLogger.logException(i, th);
    }

    public static void logWarning(String str, String str2) {
        HwLogger.logWarning(str, str2);
    }

    public static void logWarningFormat(String str, String str2, Object... objArr) {
        HwLogger.logWarningFormat(str, str2, objArr);
    }
}
