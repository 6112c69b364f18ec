/*
 * Static logging front end that forwards every call to the LogAdaptor obtained from HwLogger,
 * using priority 3 for debug, 4 for info, 5 for warn and 6 for error. The Format variants ask
 * isLoggable first, so String.format only runs when the message would actually be emitted.
 */
package com.huawei.openplatform.abl.log;

import com.huawei.alliance.base.log.HwLogger;
import com.huawei.alliance.base.log.LogAdaptor;

import java.util.Locale;

public abstract class AblLogger {
    /**
     * Public and non-final; reassigning it redirects every method below, since each one reads this
     * field on each call.
     */
    public static LogAdaptor adaptor = HwLogger.getAdaptor();

    public static boolean isDebugEnabled() {
        return adaptor.isLoggable(3);
    }

    public static boolean isInfoEnabled() {
        return adaptor.isLoggable(4);
    }

    public static boolean isWarnEnabled() {
        return adaptor.isLoggable(5);
    }

    public static void debug(String tag, String msg) {
        adaptor.log(3, tag, msg);
    }

    public static void info(String tag, String msg) {
        adaptor.log(4, tag, msg);
    }

    public static void warn(String tag, String msg) {
        adaptor.log(5, tag, msg);
    }

    public static void error(String tag, String msg) {
        adaptor.log(6, tag, msg);
    }

    /**
     * A null format is dropped silently; Locale.ENGLISH keeps number formatting independent of the
     * device locale.
     */
    public static void debugFormat(String tag, String format, Object... args) {
        if (isDebugEnabled() && format != null) {
            debug(tag, String.format(Locale.ENGLISH, format, args));
        }
    }

    public static void infoFormat(String tag, String format, Object... args) {
        if (isInfoEnabled() && format != null) {
            info(tag, String.format(Locale.ENGLISH, format, args));
        }
    }

    public static void warnFormat(String tag, String format, Object... args) {
        if (isWarnEnabled() && format != null) {
            warn(tag, String.format(Locale.ENGLISH, format, args));
        }
    }

    /**
     * Empty tag and message are passed, so only the throwable carries content.
     */
    public static void printThrowable(int priority, Throwable t) {
        adaptor.logThrowable(priority, "", "", t);
    }
}
