package com.huawei.allianceapp;

/**
 * A pair of integers
 */
public class IntPair {

    /**
     * Mutable holder; both indices default to 0 and no ordering between them is enforced.
     */
    public int startIndex;

    public int endIndex;

}
