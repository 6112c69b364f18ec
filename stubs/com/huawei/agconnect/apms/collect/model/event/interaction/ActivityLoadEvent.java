// Stand-in for the performance monitoring SDK's event of one activity load and its timings.
package com.huawei.agconnect.apms.collect.model.event.interaction;

public class ActivityLoadEvent {
    private final long startTime;
    private final String activityName;
    private final String loadType;
    private final long loadDuration;
    private final long firstDrawDuration;
    private final long postDrawDuration;

    public ActivityLoadEvent(long startTime, String activityName, String loadType, long loadDuration,
        long firstDrawDuration, long postDrawDuration) {
        this.startTime = startTime;
        this.activityName = activityName;
        this.loadType = loadType;
        this.loadDuration = loadDuration;
        this.firstDrawDuration = firstDrawDuration;
        this.postDrawDuration = postDrawDuration;
    }
}
