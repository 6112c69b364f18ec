/*
 * Maps the android.util.Log priority constants to single letters for record headers; any other
 * number, such as 0 or a custom level, gives "U".
 */
package com.huawei.alliance.base.log;

import android.util.Log;

/**
 * Letters of the android.util.Log levels, as they appear in a record's header.
 */
public final class LogLevel {
    private LogLevel() {
    }

    public static String getLevelChar(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return "U";
        }
    }
}
