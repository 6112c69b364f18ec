package com.huawei.allianceapp;

/**
 * Iterator whose check for further elements may suspend.
 *
 * @param <E> the element type
 **/
public interface SuspendIterator<E> {

    /**
     * Call only after hasNext has completed with true.
     */
    E next();

    /**
     * Returns {@code true} if the iterator has more elements.
     */
    Object hasNext(Continuation<? super Boolean> completion);
}
