package com.huawei.allianceapp;

/**
 * Generic interface over five argument types and a result type.
 *
 * @param <T1> the type of the first argument.
 * @param <T2> the type of the second argument.
 * @param <T3> the type of the third argument.
 * @param <T4> the type of the fourth argument.
 * @param <T5> the type of the fifth argument.
 * @param <R> the type of result.
 */
public interface FiveArgFunction2<T1, T2, T3, T4, T5, R> {
}
