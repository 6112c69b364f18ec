package com.huawei.allianceapp;

import java.util.Objects;

/**
 * Represents a disposable resource.
 */

public interface Disposable {
    /**
     * Dispose the resource.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     *
     * @return true if this resource has been disposed
     */
    boolean isDisposed();

    /**
     * Construct a Disposable by wrapping a Runnable.
     *
     * @param run the Runnable to wrap, not null
     * @return the new Disposable instance
     */
    static Disposable fromRunnable(final Runnable run) {
        // Null is rejected here, at construction, rather than later when dispose runs.
        Objects.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Return the shared EmptySubscription instance.
     * @return the shared EmptySubscription instance.
     */
    static Disposable empty() {
        // Every call returns the one shared instance, never a new object.
        return EmptySubscription.INSTANCE;
    }
}
