package com.huawei.allianceapp;

/**
 * Marker interface with two type parameters.
 */
public interface TypePair<P, Q> extends in3 {
}
