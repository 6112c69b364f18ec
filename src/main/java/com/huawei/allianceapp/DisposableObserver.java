/*
 * Base observer that keeps its subscription in an atomic reference, accepts it only once and runs
 * onStart only when that first set succeeds. dispose and isDisposed work on the same reference,
 * comparing it with the shared DISPOSED marker.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserver<T> implements Observer3<T>, Disposable {

    public final AtomicReference<Disposable> disposableRef = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d) {
        if (SubscriptionHelper.setOnce(disposableRef, d, getClass())) {
            onStart();
        }
    }

    public void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(disposableRef);
    }

    @Override
    public final boolean isDisposed() {
        return disposableRef.get() == DisposableHelper.DISPOSED;
    }
}
