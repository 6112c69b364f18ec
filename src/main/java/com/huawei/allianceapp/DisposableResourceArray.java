package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * An array of Disposables that support replacing and setting atomically but ensuring the disposal
 * of the new resource if this array has been disposed.
 */
public final class DisposableResourceArray extends AtomicReferenceArray<Disposable>
        implements Disposable {

    private static final long serialVersionUID = 2746389416410565408L;

    /**
     * Construct an array of given size with all initial references being null.
     *
     * @param capacity size of the array
     */
    public DisposableResourceArray(int capacity) {
        super(capacity);
    }

    @Override
    public void dispose() {
        // Slot 0 is the disposed marker: once it holds DISPOSED, the whole array counts as
        // disposed. Each slot is swapped to DISPOSED with getAndSet, so each held resource is
        // disposed exactly once even when dispose races with setResource or another dispose. Null
        // slots are skipped.
        if (get(0) != DisposableHelper.DISPOSED) {
            int length = length();
            for (int i = 0; i < length; i++) {
                Disposable d = get(i);
                if (d != DisposableHelper.DISPOSED) {
                    d = getAndSet(i, DisposableHelper.DISPOSED);
                    if (d != DisposableHelper.DISPOSED && d != null) {
                        d.dispose();
                    }
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // True as soon as slot 0 is marked, which can be before later slots have been disposed.
        return get(0) == DisposableHelper.DISPOSED;
    }

    /**
     * Atomically replace the Disposable at {@code index} with the given Disposable resource or
     * dispose the new resource if this array has been disposed.
     *
     * @param index  the index in the range [0, {@link #length()})
     * @param resource the resource Disposable instance to set or dispose, not null
     * @return the old Disposable, or null if this array has been disposed
     */
    public Disposable replaceResource(int index, Disposable resource) {
        // Retries when another thread changed the slot between get and compareAndSet. Unlike
        // setResource, the old resource is returned undisposed, and the caller then owns it.
        for (;;) {
            Disposable o = get(index);
            if (o == DisposableHelper.DISPOSED) {
                resource.dispose();
                return null;
            }
            if (compareAndSet(index, o, resource)) {
                return o;
            }
        }
    }

    /**
     * Atomically set the Disposable at {@code index} to the given Disposable resource and dispose
     * the old one, or dispose the new resource if this array has been disposed.
     *
     * @param index  the index in the range [0, {@link #length()})
     * @param resource the resource Disposable instance to set or dispose, not null
     * @return true if the new resource was successfully set at the index, false if this array
     *         has been disposed
     */
    public boolean setResource(int index, Disposable resource) {
        for (;;) {
            Disposable o = get(index);
            if (o == DisposableHelper.DISPOSED) {
                resource.dispose();
                return false;
            }
            // The old value is disposed only after the swap succeeds, so no resource is disposed
            // while it is still in the slot.
            if (compareAndSet(index, o, resource)) {
                if (o != null) {
                    o.dispose();
                }
                return true;
            }
        }
    }
}
