/*
 * Holds one static method that takes nothing and does nothing.
 */
package com.huawei.allianceapp;

public final class NoOpHolder {
    public static void doNothing() {

    }
}
