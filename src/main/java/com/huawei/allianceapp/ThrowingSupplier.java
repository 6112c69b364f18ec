/*
 * Supplier whose get may throw any Throwable, including checked exceptions.
 */
package com.huawei.allianceapp;

@FunctionalInterface
public interface ThrowingSupplier<T> {
    T get() throws Throwable;
}
