/*
 * Base for values identified by a string key fixed at construction.
 */
package com.huawei.allianceapp;

public abstract class KeyedValue<T> {
    public final String key;

    public KeyedValue(String key) {
        this.key = key;
    }
}
