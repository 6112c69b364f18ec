/*
 * Static front of the app's logging: every call goes to one shared LogAdaptor built over
 * LogNodeFactory's chain with Log.INFO as its minimum, so verbose and debug records never reach a
 * node. The Format variants check the level first and only then run String.format, so dropped
 * records cost no formatting. Throwables go through the adaptor, which appends the class name,
 * message and stack trace to the text.
 */
package com.huawei.alliance.base.log;

import android.util.Log;

import java.util.Locale;

/**
 * The app's logger: records go to logcat and to the log file (LogNodeFactory's chain). Debug and
 * verbose records are dropped.
 */
public final class HwLogger {
    private static final String DEFAULT_TAG = "AllianceApp";

    /**
     * Built once when the class loads; every method shares this adaptor, and its INFO minimum
     * stays fixed for the process.
     */
    private static final LogAdaptor ADAPTOR = new LogAdaptor(LogNodeFactory.create(), Log.INFO);

    private HwLogger() {
    }

    public static LogAdaptor getAdaptor() {
        return ADAPTOR;
    }

    /**
     * Asks about DEBUG, so with the INFO minimum above it returns false; callers can use it to
     * skip building debug text.
     */
    public static boolean isLoggable() {
        return ADAPTOR.isLoggable(Log.DEBUG);
    }

    public static void logVerbose(String tag, String msg) {
        ADAPTOR.log(Log.VERBOSE, tag, msg);
    }

    public static void logVerboseFormat(String tag, String msgFormat, Object... args) {
        if (ADAPTOR.isLoggable(Log.VERBOSE)) {
            logVerbose(tag, format(msgFormat, args));
        }
    }

    public static void logDebug(String tag, String msg) {
        ADAPTOR.log(Log.DEBUG, tag, msg);
    }

    public static void logDebugFormat(String tag, String msgFormat, Object... args) {
        if (ADAPTOR.isLoggable(Log.DEBUG)) {
            logDebug(tag, format(msgFormat, args));
        }
    }

    public static void logInfo(String tag, String msg) {
        ADAPTOR.log(Log.INFO, tag, msg);
    }

    public static void logInfoFormat(String tag, String msgFormat, Object... args) {
        if (ADAPTOR.isLoggable(Log.INFO)) {
            logInfo(tag, format(msgFormat, args));
        }
    }

    public static void logWarning(String tag, String msg) {
        ADAPTOR.log(Log.WARN, tag, msg);
    }

    public static void logWarningFormat(String tag, String msgFormat, Object... args) {
        if (ADAPTOR.isLoggable(Log.WARN)) {
            logWarning(tag, format(msgFormat, args));
        }
    }

    public static void logError(String tag, String msg) {
        ADAPTOR.log(Log.ERROR, tag, msg);
    }

    public static void logErrorFormat(String tag, String msgFormat, Object... args) {
        if (ADAPTOR.isLoggable(Log.ERROR)) {
            logError(tag, format(msgFormat, args));
        }
    }

    /**
     * The adaptor takes the tag second and the domain third, so the order is swapped here; the
     * domain goes into the record, not the tag.
     */
    public static void logWithLevelAndTag(int level, String domain, String msg, String tag) {
        ADAPTOR.log(level, tag, domain, msg);
    }

    public static void logThrowable(int level, String tag, String msg, Throwable tr) {
        ADAPTOR.logThrowable(level, tag, msg, tr);
    }

    /**
     * With an empty message the text starts with a space, e.g. " IllegalStateException: bad"
     * followed by the stack trace.
     */
    public static void logException(int level, Throwable tr) {
        ADAPTOR.logThrowable(level, DEFAULT_TAG, "", tr);
    }

    /**
     * Locale.ENGLISH formats numbers the same whatever the device language; a null format gives an
     * empty message rather than an exception.
     */
    private static String format(String msgFormat, Object... args) {
        return msgFormat == null ? "" : String.format(Locale.ENGLISH, msgFormat, args);
    }
}
