/*
 * Formats a {0}-style pattern with its arguments through MessageFormat and hands the text to
 * HwLogger at info, warning or error level.
 */
package com.huawei.allianceapp;

import com.huawei.alliance.base.log.HwLogger;

import java.text.MessageFormat;

/**
 * Logger of the key management and SMS clients: messages take {0}-style arguments and go to the app log.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void info(String tag, String pattern, Object... args) {
        HwLogger.logInfo(tag, format(pattern, args));
    }

    public static void warn(String tag, String pattern, Object... args) {
        HwLogger.logWarning(tag, format(pattern, args));
    }

    public static void error(String tag, String pattern, Object... args) {
        HwLogger.logError(tag, format(pattern, args));
    }

    private static String format(String pattern, Object... args) {
        // A null pattern or a call with no arguments returns the pattern as it is, so a plain
        // message with braces or quotes never goes through MessageFormat.
        if (pattern == null || args == null || args.length == 0) {
            return pattern;
        }
        // A malformed pattern, such as "{x}", is logged as written instead of throwing.
        try {
            return MessageFormat.format(pattern, args);
        } catch (IllegalArgumentException e) {
            return pattern;
        }
    }
}
