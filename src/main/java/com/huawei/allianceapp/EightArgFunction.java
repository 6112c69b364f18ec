package com.huawei.allianceapp;

/**
 * 函数
 *
 */
@FunctionalInterface
public interface EightArgFunction<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    /**
     * invoke
     *
     * @param t1 t1
     * @param t2 t2
     * @param t3 t3
     * @param t4 t4
     * @param t5 t5
     * @param t6 t6
     * @param t7 t7
     * @param t8 t8
     * @return R
     */
    R invoke(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8);
}
