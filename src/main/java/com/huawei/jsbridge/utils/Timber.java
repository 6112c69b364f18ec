package com.huawei.jsbridge.utils;

import com.huawei.alliance.base.log.HwLogger;

import java.util.Locale;

/**
 * Log lines of the JS bridge, under one tag.
 */
public final class Timber {
    private static final String TAG = "JsBridge";

    private Timber() {
    }

    public static void info(String message) {
        HwLogger.logInfo(TAG, message);
    }

    public static void warn(String message) {
        HwLogger.logWarning(TAG, message);
    }

    /**
     * Logs an error; with arguments the message is a format pattern, otherwise they are appended.
     */
    public static void error(String message, Object... args) {
        if (args.length == 0) {
            HwLogger.logError(TAG, message);
        } else if (message.contains("%")) {
            HwLogger.logError(TAG, String.format(Locale.ENGLISH, message, args));
        } else {
            StringBuilder builder = new StringBuilder(message);
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            HwLogger.logError(TAG, builder.toString());
        }
    }
}
