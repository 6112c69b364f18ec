/*
 * Disposable that holds a Runnable and runs it as its disposal action through onDisposed; toString
 * reports the disposed state and the held value.
 */
package com.huawei.allianceapp;

public final class RunnableDisposable extends DisposableValue<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;
    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
