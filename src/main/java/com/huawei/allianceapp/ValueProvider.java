/*
 * Generic supplier interface whose single method returns a value of type T.
 */
package com.huawei.allianceapp;

public interface ValueProvider<T> {
    T get();
}
