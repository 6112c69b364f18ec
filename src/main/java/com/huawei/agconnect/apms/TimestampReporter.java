package com.huawei.agconnect.apms;

import com.huawei.allianceapp.ValueWriter;

public final class TimestampReporter {
    /**
     * Writes ts as a number value, boxed as a Long.
     */
    public static void report(long ts, ValueWriter jsonWriter) {
        jsonWriter.write(ValueFactory.ofNumber(Long.valueOf(ts)));
    }
}
