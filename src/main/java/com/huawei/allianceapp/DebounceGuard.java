/*
 * Reports whether the previous call came less than three seconds ago, and records each call's time
 * in shared static state.
 */
package com.huawei.allianceapp;

public class DebounceGuard {
    public static long lastCallTime;

    public static boolean isWithinDebounceWindow() {
        long currentTime = System.currentTimeMillis();
        boolean fast = currentTime - lastCallTime < 3000;
        lastCallTime = currentTime;
        return fast;
    }
}
