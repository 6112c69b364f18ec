/*
 * Extends ThreadLocal so that each thread's value is created by calling supplier the first time
 * that thread calls get without a prior set.
 */
package com.huawei.allianceapp;

import java.util.function.Supplier;

/**
 * ThreadLocal
 */
public final class SupplierThreadLocal<T> extends ThreadLocal<T> {
    public final Supplier<? extends T> supplier;

    public SupplierThreadLocal(Supplier<? extends T> supplier) {
        this.supplier = (Supplier<T>) supplier;
    }

    @Override
    public T initialValue() {
        return supplier.get();
    }
}
