/*
 * First link of the default log chain: println writes a record's message to Android logcat at the
 * given level, then hands the same record to the next node, while printMessage only forwards.
 * Instances come from create, since the constructor is private.
 */
package com.huawei.alliance.base.log;

import android.util.Log;

/**
 * 自定义日志打印
 */
public class LogCatNode extends BaseLogNode {

    private LogCatNode() {
    }

    /**
     * Instantiates a new Log cat node.
     *
     * @return the log cat node
     */
    public static LogNode create() {
        return new LogCatNode();
    }

    @Override
    public void println(LogRecord record, int level, String tag) {
        // A null record is dropped entirely and is not passed on to next either.
        if (record != null) {
            String msg = record.getMessage();
            logToLogcat(msg, level, tag);
            if (next != null) {
                next.println(record, level, tag);
            }
        }
    }

    @Override
    public LogNode printMessage(String level, String msg) {
        if (next != null) {
            next.printMessage(level, msg);
        }
        return this;
    }

    /**
     * Maps Android Log levels to logcat calls; VERBOSE, ASSERT or any unknown value falls to info,
     * e.g. level 2 (Log.VERBOSE) prints with Log.i. A null msg prints nothing.
     */
    public final void logToLogcat(String msg, int level, String tag) {
        if (msg != null) {
            switch (level) {
                case Log.DEBUG:
                    Log.d(tag, msg);
                    break;
                case Log.INFO:
                    Log.i(tag, msg);
                    break;
                case Log.WARN:
                    Log.w(tag, msg);
                    break;
                case Log.ERROR:
                    Log.e(tag, msg);
                    break;
                default:
                    Log.i(tag, msg);
                    break;
            }
        }
    }
}
