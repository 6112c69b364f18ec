/*
 * Holds one value shared by all callers, decided by compare-and-set. The first computed result to
 * be stored wins, every later resolve returns that stored value, and complete is told the agreed
 * value on each call.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Value that is computed lazily and decided once for all callers
 */
public abstract class LazyConsensus<T> extends ValueBase {
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
        LazyConsensus.class, Object.class, "_consensus");
    private volatile Object _consensus = LazyState.UNINITIALIZED;

    public abstract Object compute(T lazySync);

    public abstract void complete(T lazySync, Object result);


    @Override
    public final Object resolve(Object lazySync) {
        // Several threads may find the value unset and compute at the same time; decideValue keeps
        // just one of their results.
        Object consensus = consensusUpdater.get(this);
        if (consensus == LazyState.UNINITIALIZED) {
            //cas
            consensus = decideValue(compute((T)lazySync));
        }
        complete((T)lazySync, consensus);
        return consensus;
    }

    /**
     * decide value
     *
     * @param logicResult Logic Result
     * @return value
     */
    public final Object decideValue(Object logicResult) {
        Object consensus = consensusUpdater.get(this);
        if (consensus != LazyState.UNINITIALIZED) {
            return consensus;
        } else if(consensusUpdater.compareAndSet(this, LazyState.UNINITIALIZED, logicResult)) {
            return logicResult;
        } else {
            // A failed compare-and-set means another thread stored its value first, so that value
            // is re-read and returned instead of this caller's result.
            consensus = consensusUpdater.get(this);
            return consensus;
        }
    }

}
