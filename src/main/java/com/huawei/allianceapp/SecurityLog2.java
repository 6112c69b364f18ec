/*
 * Writes info and error messages to android.util.Log, with formatTag adding the same fixed prefix
 * to every tag.
 */
package com.huawei.allianceapp;

import android.util.Log;

public class SecurityLog2 {
    public static String formatTag(String tag) {
        return "SecurityComp20000302: " + tag;
    }

    public static void logInfo(String tag, String info) {
        Log.i(formatTag(tag), info);
    }

    /**
     * Passes the Throwable so that Log records its stack trace.
     */
    public static void logError(String tag, String error, Throwable e) {
        Log.e(formatTag(tag), error, e);
    }

    public static void logErrorMessage(String tag, String error) {
        Log.e(formatTag(tag), error);
    }

    public static void logDebug(String tag, String debug) {
    }
}
