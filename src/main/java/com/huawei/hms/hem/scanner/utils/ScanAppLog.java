/*
 * Static wrappers that send messages to HwLogger under the fixed "HemScan" tag at info, warning,
 * error and debug levels. Format variants pass a pattern and its arguments through.
 */
package com.huawei.hms.hem.scanner.utils;

import com.huawei.alliance.base.log.HwLogger;

public class ScanAppLog {
    public static final String TAG = "HemScan";

    public static void i(String msg) {
        HwLogger.logInfo(TAG, msg);
    }

    public static void i(String pattern, Object... arguments) {
        HwLogger.logInfoFormat(TAG, pattern, arguments);
    }

    public static void w(String msg) {
        HwLogger.logWarning(TAG, msg);
    }

    public static void e(String msg) {
        HwLogger.logError(TAG, msg);
    }

    /**
     * Only the throwable's simple class name is appended, not its message or stack trace. A null
     * throwable appends "null", e.g. "read failed, null".
     */
    public static void e(String msg, Throwable t) {
        HwLogger.logError(TAG, msg+", " +(t==null?null:t.getClass().getSimpleName()));
    }

    public static void e(String pattern, Object... arguments) {
        HwLogger.logErrorFormat(TAG, pattern, arguments);
    }

    public static void d(String msg) {
        HwLogger.logDebug(TAG, msg);
    }

    public static void d(String pattern, Object... arguments) {
        HwLogger.logDebugFormat(TAG, pattern, arguments);
    }
}
