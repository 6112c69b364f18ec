/*
 * Mutable serializable box around one boolean, printed as "true" or "false".
 */
package com.huawei.allianceapp;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
