package com.huawei.allianceapp;

/**
 * The shared Disposable that is already disposed: handed out where nothing is scheduled or held,
 * and to an observer that fails before it gets an upstream.
 */
public enum EmptySubscription implements Disposable {
    INSTANCE;

    /**
     * Gives the observer this instance as its upstream, then the error.
     */
    public static void error(Throwable error, Observer3<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(error);
    }

    @Override
    public void dispose() {
        // nothing to release
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
