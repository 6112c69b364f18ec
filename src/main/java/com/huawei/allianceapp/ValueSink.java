/*
 * Both callbacks throw a NullPointerException whenever they are called, whatever the argument.
 */
package com.huawei.allianceapp;

public class ValueSink<T> {
    public void onValue(T t) {
        throw null;
    }

    public void onStatus(int i) {
        throw null;
    }
}
