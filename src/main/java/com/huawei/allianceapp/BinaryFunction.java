/*
 * Two-argument callable returning R, extending Invokable of the same type.
 */
package com.huawei.allianceapp;

public interface BinaryFunction<P1, P2, R> extends Invokable<R> {
    R invoke(P1 p1, P2 p2);
}
