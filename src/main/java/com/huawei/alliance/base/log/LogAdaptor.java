/*
 * Filters by level and builds the record: a call below the minimum returns at once, otherwise one
 * LogRecord of tag, level and optional domain, with the message appended, goes to the head node's
 * println. logThrowable folds the throwable into the message text first, so nodes see plain text.
 */
package com.huawei.alliance.base.log;

import android.util.Log;

/**
 * Sends records at or above the minimum level into a LogNode chain.
 */
public class LogAdaptor {
    private final LogNode node;

    private final int minLevel;

    public LogAdaptor(LogNode node, int minLevel) {
        this.node = node;
        this.minLevel = minLevel;
    }

    public boolean isLoggable(int level) {
        return level >= minLevel;
    }

    public void log(int level, String tag, String msg) {
        log(level, tag, null, msg);
    }

    public void log(int level, String tag, String domain, String msg) {
        if (!isLoggable(level)) {
            return;
        }
        node.println(new LogRecord(tag, level, domain).append(msg), level, tag);
    }

    public void logThrowable(int level, String tag, String msg, Throwable tr) {
        if (!isLoggable(level)) {
            return;
        }
        // A null message becomes empty so the concatenation never prints "null" for it.
        String text = msg == null ? "" : msg;
        if (tr != null) {
            text = text + " " + tr.getClass().getSimpleName() + ": " + tr.getMessage() + '\n'
                + Log.getStackTraceString(tr);
        }
        log(level, tag, text);
    }
}
