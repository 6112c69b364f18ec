/*
 * Returns a new ThreadLocal on each call; its initial value on every thread is null.
 */
package com.huawei.allianceapp;

public final class ThreadLocalFactory {
    public static final <T> ThreadLocal<T> createThreadLocal(BracketedText bracketedText) {
        return new ThreadLocal<>();
    }
}
