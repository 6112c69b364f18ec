/*
 * Holds one collector slot index for a shared flow state, where -1 means no slot is held. matches
 * claims an index only while none is held. getItems releases that index, resets the holder and
 * returns the continuations the state hands back.
 */
package com.huawei.allianceapp;

public final class SuspendedIndexHolder extends Selector<SharedFlowState<?>> {
    public long lastIndex = -1;

    @Override
    public boolean matches(SharedFlowState<?> suspended) {
        // While an index is held, matches returns false, so a slot is never allocated twice.
        if (lastIndex >= 0) {
            return false;
        }
        lastIndex = suspended.allocateCollectorIndex();
        return true;
    }

    @Override
    public Continuation<Unit>[] getItems(SharedFlowState<?> suspended) {
        long index = lastIndex;
        // Resetting to -1 and clearing continuation before the release lets the holder be matched
        // again.
        lastIndex = -1;
        continuation = null;
        return suspended.releaseCollectorIndex(index);
    }

    public Continuation<? super Unit> continuation;
}
