/*
 * Declares a single-method callback that receives one value of type T.
 */
package com.huawei.allianceapp;

public interface ValueCallback2<T> {
    void accept(T x);
}
