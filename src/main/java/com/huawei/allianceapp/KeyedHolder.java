package com.huawei.allianceapp;

/**
 * key is fixed at construction and never checked, so it may be null.
 */
public abstract class KeyedHolder<K, T> extends Observable2<T> {

    /**
     * The key field.
     */
    public final K key;

    /**
     * constructor
     *
     * @param key key
     */
    public KeyedHolder(K key) {
        this.key = key;
    }
}
