/*
 * Holds four longs and writes them into a JSON array in argument order, one element per value.
 */
package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.collect.type.CollectableArray;
import com.google.gson.JsonArray;

public final class QuadLongArray extends CollectableArray {
    public long firstValue;
    public long fourthValue;
    public long secondValue;
    public long thirdValue;

    public QuadLongArray(long firstValue, long secondValue, long thirdValue, long fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    /**
     * The array follows constructor order (first, second, third, fourth), not field declaration
     * order. Each value is handed with the array to TimestampReporter.report.
     */
    @Override
    public final JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        TimestampReporter.report(this.firstValue, array);
        TimestampReporter.report(this.secondValue, array);
        TimestampReporter.report(this.thirdValue, array);
        TimestampReporter.report(this.fourthValue, array);
        return array;
    }
}
