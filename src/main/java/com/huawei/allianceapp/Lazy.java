/*
 * Gives access to a value and reports whether it has been initialized.
 */
package com.huawei.allianceapp;

public interface Lazy<T> {
    T getValue();

    boolean isInitialized();
}
