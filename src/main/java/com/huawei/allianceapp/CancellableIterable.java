/*
 * Yields elements through a suspending iterator or an asynchronous source of receive results, and
 * can be cancelled with a cause.
 */
package com.huawei.allianceapp;

import java.util.concurrent.CancellationException;

public interface CancellableIterable<E> {
    SuspendIterator<E> iterator();

    void cancel(CancellationException cause);
    AsyncSource<ReceiveResult<E>> toFlow();

}
