package com.huawei.allianceapp;

/**
 * Static passthrough to ExceptionLog that holds no state of its own.
 */
public abstract class AppLog {
    public static void logVerbose(String str, String str2) {
        ExceptionLog.logVerbose(str, str2);
    }

    public static void logVerboseFormat(String str, String str2, Object... objArr) {
        ExceptionLog.logVerboseFormat(str, str2, objArr);
    }

    public static void logDebug(String str, String str2) {
        ExceptionLog.logDebug(str, str2);
    }

    public static void logDebugFormat(String str, String str2, Object... objArr) {
        ExceptionLog.logDebugFormat(str, str2, objArr);
    }

    public static void logInfo(String str, String str2) {
        ExceptionLog.logInfo(str, str2);
    }

    public static void logInfoFormat(String str, String str2, Object... objArr) {
        ExceptionLog.logInfoFormat(str, str2, objArr);
    }

    public static void logWithCode(int i, String str, String str2, String str3) {
        // Arguments are reordered: str is passed last, after str2 and str3.
        ExceptionLog.logWithCode(i, str2, str3, str);
    }

    /**
     * Reports ExceptionLog's setting, so callers can check it before building costly messages.
     */
    public static boolean isLoggable() {
        return ExceptionLog.isLoggable();
    }

    public static void logThrowable(int i, String str, String str2, Throwable th) {
        ExceptionLog.logThrowable(i, str, str2, th);
    }

    public static void logException(int i, Throwable th) {
        ExceptionLog.logException(i, th);
    }

    public static void logWarning(String str, String str2) {
        ExceptionLog.logWarning(str, str2);
    }

    public static void logWarningFormat(String str, String str2, Object... objArr) {
        ExceptionLog.logWarningFormat(str, str2, objArr);
    }
}
