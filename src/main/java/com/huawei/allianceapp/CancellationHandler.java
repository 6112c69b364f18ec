/*
 * Disposable2 that also exposes a parent ExecutionContext and says whether it can handle a
 * throwable.
 */
package com.huawei.allianceapp;

public interface CancellationHandler extends Disposable2 {

    public abstract ExecutionContext getParent();

    public abstract boolean canHandle(Throwable th);
}
