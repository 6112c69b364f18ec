/*
 * Mutable holder that pairs a count with the time it was taken.
 */
package com.huawei.agconnect.apms;

public final class CountSample {
    public int count;

    public long timestamp;
}
