/*
 * Abstract per-owner test plus a lookup of continuation items.
 */
package com.huawei.allianceapp;

public abstract class Selector<F> {
    public abstract Continuation<Unit>[] getItems(F owner);

    public abstract boolean matches(F owner);
}
