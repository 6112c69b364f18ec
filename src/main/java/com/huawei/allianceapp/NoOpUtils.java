/*
 * Provides a static method whose empty body does nothing when called.
 */
package com.huawei.allianceapp;

public final class NoOpUtils {
    public static void doNothing() {
    }
}
