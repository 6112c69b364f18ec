/*
 * Wraps one Waiter in a final field and prints it as WaiterEB(waiter) from toString.
 */
package com.huawei.allianceapp;

/**
 * Box around a single waiter.
 */
public final class WaiterEventBox {
    public final Waiter waiter;

    public WaiterEventBox(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + waiter + ')';
    }
}
