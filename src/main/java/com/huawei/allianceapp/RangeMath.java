/*
 * Re-exposes the static helpers of RangeMathBase under the same names and signatures. Every method
 * passes its arguments through unchanged and returns the base result, so behavior, argument order
 * and edge cases are those of RangeMathBase.
 */
package com.huawei.allianceapp;

public final class RangeMath extends RangeMathBase {

    public static int minInt(int first, int second) {
        return RangeMathBase.minInt(first, second);
    }

    public static long minLong(long first, long second) {
        return RangeMathBase.minLong(first, second);
    }

    public static int maxInt(int first, int second) {
        return RangeMathBase.maxInt(first, second);
    }

    public static long maxLong(long first, long second) {
        return RangeMathBase.maxLong(first, second);
    }

    public static int clampInt(int first, int second, int third) {
        return RangeMathBase.clampInt(first, second, third);
    }

    public static int indexOfInt(int value, IntBounds bounds) {
        return RangeMathBase.indexOfInt(value, bounds);
    }

    public static IntSpan rangeOfInt(int first, int second) {
        return RangeMathBase.rangeOfInt(first, second);
    }

    public static IntSpan shiftRange(IntSpan range, int amount) {
        return RangeMathBase.shiftRange(range, amount);
    }

    /**
     * rangeOfLong takes two int arguments and returns a ChainValue, exactly as the base method it
     * calls.
     */
    public static ChainValue rangeOfLong(int first, int second) {
        return RangeMathBase.rangeOfLong(first, second);
    }
}
