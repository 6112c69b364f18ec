/*
 * Static helper that builds a ValuePair from two given values.
 */
package com.huawei.allianceapp;

public final class PairFactory {
    public static <A, B> ValuePair<A, B> of(A first, B second) {
        return new ValuePair<>(first, second);
    }
}
