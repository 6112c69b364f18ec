/*
 * Single observer that keeps its upstream Disposable in an atomic reference. onSubscribe stores it
 * through EndConsumerHelper.setOnce and runs the onStart hook only when that store succeeds, while
 * dispose and isDisposed work on the same reference through DisposableHelper.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserver2<T> implements SingleObserver<T>, Disposable {
    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    public void onStart() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (EndConsumerHelper.setOnce(this.disposable, disposable, getClass())) {
            onStart();
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposable.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(disposable);
    }
}
