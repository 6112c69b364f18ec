/*
 * Watches the ANR directory for files closed after writing and passes trace-file events to
 * AnrMonitor. An ANR is recorded at most once per 30 seconds. Any exception is logged rather than
 * thrown.
 */
package com.huawei.agconnect.apms;

import android.os.FileObserver;

public final class AnrFileObserver extends FileObserver
{
    public final AnrMonitor monitor;
    
    public AnrFileObserver(final AnrMonitor monitor) {
        // 8 = FileObserver.CLOSE_WRITE
        super("/data/anr/", 8);
        this.monitor = monitor;
    }
    
    @Override
    public final void onEvent(final int n, final String s) {
        if (s == null) {
            return;
        }
        try {
            // Only names that contain "trace" go on, so "traces.txt" is handled.
            if (!("/data/anr/" + s).contains("trace")) {
                return;
            }
            final AnrMonitor monitor = this.monitor;
            if (!Agent.isDisabled()) {
                final long milliSeconds = System.currentTimeMillis();
                // Trace files written within 30 seconds of the last recorded ANR are ignored
                if (milliSeconds - monitor.lastAnrTime >= 30000L && monitor.recordAnr()) {
                    // The timestamp moves only when recordAnr returns true, so a failed record
                    // lets the next trace event try again at once.
                    monitor.lastAnrTime = milliSeconds;
                }
            }
        }
        catch (Exception ex) {
            MonitorBase.logger.error(LogBuilder.create("failed to observer anr file, ").append(ex.getMessage()).toString());
        }
    }
}
