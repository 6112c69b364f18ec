/*
 * Checks random-number ranges and does bit arithmetic on ints. Each check method throws
 * IllegalArgumentException, with the text from emptyRangeMessage, unless until is strictly greater
 * than from, so the half-open range [from, until) must hold at least one value. The double check
 * also rejects NaN, because every comparison with NaN is false.
 */
package com.huawei.allianceapp;

public final class RandomKt {
    public static final String emptyRangeMessage(Object from, Object until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    public static final void checkDoubleRange(double from, double until) {
        if (!(until > from)) {
            String message = emptyRangeMessage(Double.valueOf(from), Double.valueOf(until));
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void checkIntRange(int from, int until) {
        if (!(until > from)) {
            String message = emptyRangeMessage(Integer.valueOf(from), Integer.valueOf(until));
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final void checkLongRange(long from, long until) {
        if (!(until > from)) {
            String message = emptyRangeMessage(Long.valueOf(from), Long.valueOf(until));
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Gives the index of the highest set bit: 8 yields 31 - 28 = 3, 10 yields 3 as well, and 0
     * yields 31 - 32 = -1.
     */
    public static final int floorLog2(int value) {
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    /** Takes the upper bitCount bits of value; yields 0 when bitCount is 0. */
    public static final int takeUpperBits(int value, int bitCount) {
        // The mask (-bitCount >> 31) is all ones for bitCount 1 to 32 and 0 for bitCount 0; it is
        // needed because Java reduces a shift of 32 to 0, which would return value unchanged. For
        // example, 0xF0000000 with bitCount 4 gives 0xF.
        return (value >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
