/*
 * Wraps one public, mutable long that prints as its decimal value and can be serialized.
 */
package com.huawei.allianceapp;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }

}
