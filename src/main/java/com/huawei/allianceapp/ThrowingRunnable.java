/*
 * Like Runnable, but run may throw any Throwable, checked exceptions included.
 */
package com.huawei.allianceapp;

@FunctionalInterface
public interface ThrowingRunnable {
    void run() throws Throwable;
}
