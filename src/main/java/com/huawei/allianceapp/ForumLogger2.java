/*
 * Forwards messages to AppLog under the fixed tag "Forum", with levels mapped as follows: info
 * methods log verbose, debug and warn log debug, error methods log info, and fatal logs warning.
 */
package com.huawei.allianceapp;

public class ForumLogger2 {
    public static void info(String msg) {
        AppLog.logVerbose("Forum", msg);
    }

    public static void infoFormatted(String msg, Object... args) {
        AppLog.logVerboseFormat("Forum", msg, args);
    }

    public static void debug(String msg) {
        AppLog.logDebug("Forum", msg);
    }

    public static void debugError(String msg, Throwable error) {
        // Only the error's simple class name is logged, never its message; a null error appends
        // the text null.
        AppLog.logDebug("Forum", msg + ", " + (error == null ? null : error.getClass().getSimpleName()));
    }

    public static void warnFormatted(String msg, Object... args) {
        AppLog.logDebugFormat("Forum", msg, args);
    }

    public static void error(String msg) {
        AppLog.logInfo("Forum", msg);
    }

    public static void errorFormatted(String msg, Object... args) {
        AppLog.logInfoFormat("Forum", msg, args);
    }

    public static void fatal(String msg) {
        AppLog.logWarning("Forum", msg);
    }
}
