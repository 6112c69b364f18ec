/*
 * Holds a non-null value that is released once: dispose swaps the reference to null and passes the
 * old value to onDisposed. Null content is the disposed state, which is why the constructor
 * rejects a null value.
 */
package com.huawei.allianceapp;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableValue<T> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public abstract void onDisposed(T t);

    public DisposableValue(T t) {
        super(Objects.requireNonNull(t, "value is null"));
    }

    @Override
    public final void dispose() {
        // The plain get() skips the atomic write when already disposed. getAndSet lets only one of
        // several racing callers receive the non-null value and run onDisposed.
        if (get() != null) {
            T andSet = getAndSet(null);
            if (andSet != null) {
                onDisposed(andSet);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
