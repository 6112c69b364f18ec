/*
 * Adapts a cancellation callback into a CancelHandler. Both handleError and invoke pass the
 * Throwable to onCancel; invoke casts its argument first and returns Unit.INSTANCE. toString shows
 * the callback's class and this object's identity hash.
 */
package com.huawei.allianceapp;

public final class CancelInvoker extends CancelHandler {
    public final UnaryFunction<Throwable, Unit> onCancel;

    public CancelInvoker(UnaryFunction<? super Throwable, Unit> onCancel) {
        this.onCancel = (UnaryFunction<Throwable, Unit>) onCancel;
    }

    @Override
    public void handleError(Throwable cause) {
        onCancel.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        handleError((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCancel[" + DebugNames.simpleClassName(onCancel) + '@' + DebugNames.identityHexString(this) + ']';
    }
}
