/*
 * Mutable serializable box around one value; toString gives "null" when no value is held.
 */
package com.huawei.allianceapp;

import java.io.Serializable;

/**
 * Class for object holder.
 */
public final class ObjectHolder<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
