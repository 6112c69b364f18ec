/*
 * Appends a long timestamp to a Gson JsonArray as a numeric value.
 */
package com.huawei.agconnect.apms;

import com.google.gson.JsonArray;

public final class TimestampReporter {
    public static void report(long ts, JsonArray jsonWriter) {
        jsonWriter.add(ValueFactory.ofNumber(Long.valueOf(ts)));
    }
}
