package com.huawei.allianceapp;

/**
 * A function that takes 7 arguments.
 *
 */
@FunctionalInterface
public interface SevenInputFunction<T1, T2, T3, T4, T5, T6, T7, R> {

}
