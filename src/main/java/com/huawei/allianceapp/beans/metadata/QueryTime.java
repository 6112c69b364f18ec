/*
 * A time range given as startTime and endTime strings; nothing here checks that the start comes
 * before the end.
 */
package com.huawei.allianceapp.beans.metadata;

public class QueryTime {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
