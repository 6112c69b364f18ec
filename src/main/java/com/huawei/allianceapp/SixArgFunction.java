/*
 * Functional interface that maps six typed arguments to one result and can be targeted by a
 * lambda.
 */
package com.huawei.allianceapp;

@FunctionalInterface
public interface SixArgFunction<T1, T2, T3, T4, T5, T6, R> {
    R apply(T1 p1, T2 p2, T3 p3, T4 p4, T5 p5, T6 p6);
}
