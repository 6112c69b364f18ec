/*
 * Writes error and info messages to the Android log, with every tag prefixed by a fixed component
 * string that buildTag adds.
 */
package com.huawei.allianceapp;

import android.util.Log;

/**
 * Log util
 *
 */
public class SecurityLog {
    private static final String TAG_ROOT = "SecurityComp20000302: ";

    public static String buildTag(String tag) {
        return TAG_ROOT + tag;
    }

    public static void logError(String tag, String content) {
        Log.e(buildTag(tag), content);
    }

    public static void logInfo(String tag, String content) {
        Log.i(buildTag(tag), content);
    }
}
