/*
 * A stateless handle: dispose does nothing, getParent returns null, and a(Throwable) returns
 * false.
 */
package com.huawei.allianceapp;

public final class NonDisposableHandle implements Disposable2, CancellationHandler {

    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final NonDisposableHandle a = new NonDisposableHandle();

    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }

    @Override
    public ExecutionContext getParent() {
        return null;
    }

    @Override
    public boolean a(Throwable cause) {
        return false;
    }
}
