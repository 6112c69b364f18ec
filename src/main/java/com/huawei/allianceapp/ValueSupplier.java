/*
 * Functional interface that redeclares ThrowingSupplier's get with no throws clause.
 */
package com.huawei.allianceapp;

@FunctionalInterface
public interface ValueSupplier<T> extends ThrowingSupplier<T> {
    @Override
    T get();
}
