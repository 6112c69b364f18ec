/*
 * Holds a Tracker field that both constructors set to a new DefaultTracker.
 */
package com.huawei.agconnect.apms;

public final class TrackerHolder
{
    public Tracker tracker;
    
    public TrackerHolder() {
        this(0);
    }
    
    public TrackerHolder(final int i) {
        this.tracker = new DefaultTracker();
    }
}
