/*
 * Generic interface with twelve parameters declaring nothing beyond ResultMarker's contract.
 */
package com.huawei.allianceapp;

public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends ResultMarker<R> {

}
