/*
 * Holds one static method whose body does nothing when called.
 */
package com.huawei.allianceapp;

public final class ActionHelper {

    public static void noop() {
        // no-op
    }
}
