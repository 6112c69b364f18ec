package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Consumer single observer
 *
 * @param <T> observer data type
 */
public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable>
        implements SingleObserver<T>, Disposable {

    /**
     * The SerialVersionUID for this class, explicitly specified for consistent serialization.
     */
    private static final long serialVersionUID = -7012088219455310787L;

    /**
     * onError may be the shared default instance; hasCustomOnError tells it apart by identity.
     */
    final ResultCallback<? super T> onSuccess;

    final ResultCallback<? super Throwable> onError;

    /**
     * Constructor, set up the success and optional error callbacks.
     *
     * @param onSuccess callback for successful received value
     * @param onError callback for error
     */
    public ConsumerSingleObserver(ResultCallback<? super T> onSuccess,
                                  ResultCallback<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /**
     * dispose
     */
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    /**
     * hasCustomOnError
     *
     * @return hasCustomOnError true or false
     */
    public boolean hasCustomOnError() {
        // Compares by identity, so an equal but separate callback still counts as custom.
        return onError != EmptyRunnable.DEFAULT_ON_ERROR;
    }

    /**
     * isDisposed
     *
     * @return isDisposed true or false
     */
    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable e) {
        // Marked disposed before the callback, so the observer counts as finished even if the
        // callback throws.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Reports the original error and the callback failure together, so neither is lost.
            Exceptions2.onError(new CompositeException(e, ex));
        }
    }

    /**
     * onSubscribe
     *
     * @param d disposable
     */
    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T t) {
        // Marked disposed first, so isDisposed is true while the success callback runs.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // A failing success callback has no downstream to report to, so its error goes to
            // Exceptions2.onError.
            Exceptions2.onError(e);
        }
    }
}
