/*
 * Keeps a static instance slot and the time of the last recorded ANR, which AnrFileObserver reads
 * and updates.
 */
package com.huawei.agconnect.apms;

import java.util.HashSet;

public final class AnrMonitor extends MonitorBase
{
    public static AnrMonitor instance;
    public long lastAnrTime;
    
    public AnrMonitor() {
        this.lastAnrTime = 0L;
        this.entries = new HashSet<>();
    }
    
    /**
     * It stays silent only when the agent is enabled and the flag is true.
     */
    public final void verifyAgentEnabled(final boolean b) {
        if (!Agent.isDisabled() && b) {
            return;
        }
        MonitorBase.logger.warn("APMS agent or anr monitor is disabled, please enable.");
    }
}
