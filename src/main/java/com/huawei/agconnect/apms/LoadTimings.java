/*
 * Holds a load's start, draw and end timestamps and serializes them as a three-element JSON array,
 * passing each value through TimestampReporter.report.
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.collect.type.CollectableArray;
import com.google.gson.JsonArray;

public final class LoadTimings extends CollectableArray {
    public long startTime;
    public long drawTime;
    public long endTime;

    public LoadTimings(long startTime, long drawTime, long endTime) {
        this.startTime = startTime;
        this.drawTime = drawTime;
        this.endTime = endTime;
    }

    @Override
    public final JsonArray asJsonArray() {
        // The calls below fix the element order as start, draw, end.
        JsonArray jsonArray = new JsonArray();
        TimestampReporter.report(startTime, jsonArray);
        TimestampReporter.report(drawTime, jsonArray);
        TimestampReporter.report(endTime, jsonArray);
        return jsonArray;
    }
}
