package com.huawei.allianceapp;

/**
 * Immutable 2-int value object.
 */
public final class IntPair2 {

    /** 1st int */
    public final int x0;
    /** 2nd int */
    public final int x1;

    public IntPair2(int x0, int x1) {
        this.x0 = x0;
        this.x1 = x1;
    }

    /**
     * Factory method
     *
     * @param x0 1st int
     * @param x1 2nd int
     * @return object
     */
    public static IntPair2 of(int x0, int x1) {
        // Always allocates. equals and hashCode are not overridden, so equal fields do not make
        // two pairs equal.
        return new IntPair2(x0, x1);
    }
}
