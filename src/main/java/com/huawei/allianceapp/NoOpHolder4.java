/*
 * Holds one static method that takes nothing and does nothing.
 */
package com.huawei.allianceapp;

public final class NoOpHolder4 {
    public static void noop() {
    }
}
