/*
 * Declares no members; only passes its ten parameter types and R to ResultMarker.
 */
package com.huawei.allianceapp;

public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends ResultMarker<R> {
}
