/*
 * Forwards messages to Logger under the tag "Forum". logInfo goes to Logger.logVerbose, while
 * logError and logFormat go to the debug methods.
 */
package com.huawei.allianceapp;

public class ForumLogger {
    public static void logInfo(String log) {
        Logger.logVerbose("Forum", log);
    }

    public static void logError(String log) {
        Logger.logDebug("Forum", log);
    }

    public static void logFormat(String format, Object... args) {
        Logger.logDebugFormat("Forum", format, args);
    }

}
