package com.huawei.allianceapp;

/**
 * Readable and writable value holder that also defines its own equality test.
 */
public interface ValueHolder<T> extends SharingScope<T>, FlowEmitter<T> {
    boolean isEqual(T t, T t2);

    @Override
    T getValue();

    void setValue(T t);
}
