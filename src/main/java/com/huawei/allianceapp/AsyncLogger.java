/*
 * Wraps a ReportChain so that report and withTag calls reach the wrapped delegate on a background
 * thread, while the next logger in the chain is still called synchronously on the caller's thread.
 */
package com.huawei.allianceapp;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncLogger extends Logger {
    /**
     * Core size 0, at most one thread and an unbounded queue mean tasks run one at a time in
     * submission order, and the thread ends after 60 idle seconds.
     */
    public final Executor executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), new NamedThreadFactory2("FileLog"));
    public final ReportChain delegate;

    public AsyncLogger(ReportChain reportChain) {
        delegate = reportChain;
    }

    @Override
    public void report(final LogLevel level, final int category, final String logText) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.report(level, category, logText);
            }
        });
        if (this.next != null) {
            this.next.report(level, category, logText);
        }
    }

    @Override
    public ReportChain withTag(final String tag, final String valueString) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.withTag(tag, valueString);
            }
        });
        if (this.next != null) {
            this.next.withTag(tag, valueString);
        }
        // Returns this wrapper, not the delegate's result, so chained calls keep going through the
        // executor.
        return this;
    }
}
