/*
 * Holds the ANR monitoring settings as public fields with setters. The constructor turns on
 * background checks, stack collection and logging, and sets a sample rate of 50 and a 60-second
 * interval.
 */
package com.huawei.agconnect.apms;

public final class AnrConfig
{
    public boolean monitorEnabled;
    public boolean stackEnabled;
    public String processName;
    public String packageName;
    public boolean foregroundOnly;
    public boolean checkBackground;
    public boolean collectStack;
    public boolean logEnabled;
    public int sampleRate;
    public int intervalSeconds;
    
    /**
     * Fields not set here take Java defaults: monitorEnabled, stackEnabled and foregroundOnly
     * start false, and processName and packageName start null.
     */
    public AnrConfig() {
        this.checkBackground = true;
        this.collectStack = true;
        this.logEnabled = true;
        this.sampleRate = 50;
        this.intervalSeconds = 60;
    }
    
    public final String getPackageName() {
        return this.packageName;
    }
    
    public final void setStackEnabled(final boolean stackEnabled) {
        this.stackEnabled = stackEnabled;
    }
    
    public final void setMonitorEnabled(final boolean monitorEnabled) {
        this.monitorEnabled = monitorEnabled;
    }
    
    public final void setCollectStack(final boolean collectStack) {
        this.collectStack = collectStack;
    }
    
    public final void setPackageName(final String packageName) {
        this.packageName = packageName;
    }
    
    public final void setProcessName(final String processName) {
        this.processName = processName;
    }
    
    public final void setCheckBackground(final boolean checkBackground) {
        this.checkBackground = checkBackground;
    }
    
    public final void setIntervalSeconds(final int intervalSeconds) {
        // The interval has a floor of 60 seconds, so 30 becomes 60 and 120 stays 120. Zero and
        // negative values also become 60.
        this.intervalSeconds = Math.max(60, intervalSeconds);
    }
}
