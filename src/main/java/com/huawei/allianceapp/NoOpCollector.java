/*
 * Provides one shared gy0 collector whose emit ignores both the value and the continuation and
 * returns oi4.a.
 */
package com.huawei.allianceapp;

public final class NoOpCollector implements gy0<Object> {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public Object emit(Object value, i00<? super oi4> continuation) {
        return oi4.a;
    }
}
