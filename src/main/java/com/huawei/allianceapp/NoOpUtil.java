/*
 * Provides a single static method whose body is empty and does nothing.
 */
package com.huawei.allianceapp;

public final class NoOpUtil {
    public static void doNothing() {
    }
}
