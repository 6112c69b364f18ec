/*
 * Four registration outcomes; all() builds a new array of them in declaration order.
 */
package com.huawei.allianceapp;

public enum RegisterResult {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED;

    public static final RegisterResult[] all () {
        return new RegisterResult[] {
                SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED };
    }
}
