/*
 * Single-method callback that receives one result of type T.
 */
package com.huawei.allianceapp;

public interface Callback2<T> {
    void onResult(T result);
}
