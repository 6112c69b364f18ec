/*
 * Future that also accepts listener callbacks, each paired with an Executor.
 */
package com.huawei.allianceapp;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface CallbackFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
