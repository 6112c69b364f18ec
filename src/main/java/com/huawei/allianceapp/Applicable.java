package com.huawei.allianceapp;

import io.reactivex.rxjava3.functions.Function3;

/**
 * A function of three arguments, RxJava's Function3 without the checked exception (the
 * notification templates build their text with it).
 *
 * @param <A> first argument
 * @param <B> second argument
 * @param <C> third argument
 * @param <R> result
 */
public interface Applicable<A, B, C, R> extends Function3<A, B, C, R> {
    @Override
    R apply(A first, B second, C third);
}
