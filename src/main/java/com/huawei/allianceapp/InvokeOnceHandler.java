/*
 * Runs a cancellation callback at most once. Both invoke and cancelOnce go through a
 * compare-and-set of _invoked from 0 to 1, so only the first caller, on any thread, passes its
 * throwable to onCancel. Every later call is ignored.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Passes the cancellation cause to the handler at most once.
 */
public final class InvokeOnceHandler extends JobNode {
    /**
     * The updater finds the field by name, so _invoked must stay a volatile int called exactly
     * that.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    public final UnaryFunction<Throwable, Unit> onCancel;
    private volatile int _invoked = 0;

    public InvokeOnceHandler(UnaryFunction<? super Throwable, Unit> handler) {
        onCancel = (UnaryFunction<Throwable, Unit>) handler;
    }

    @Override
    public Object invoke(Object p1) {
        cancelOnce((Throwable) p1);
        return Unit.INSTANCE;
    }

    @Override
    public void cancelOnce(Throwable throwable) {
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            onCancel.invoke(throwable);
        }
    }
}
