/*
 * ComparableRange over comparable elements that redeclares isEmpty and adds an isLessThan check on
 * two values.
 */
package com.huawei.allianceapp;

public interface ComparableSequence<T extends Comparable<? super T>> extends ComparableRange<T> {
    @Override
    boolean isEmpty();

    boolean isLessThan(T a, T b);
}
