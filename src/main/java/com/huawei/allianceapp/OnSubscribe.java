/*
 * Functional interface whose one method hands an observer of T to a source.
 */
package com.huawei.allianceapp;

@FunctionalInterface
public interface OnSubscribe<T> {
    void subscribe(Observer2<? super T> observer);
}
