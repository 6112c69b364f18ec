/*
 * Provides static helpers for a queue-drain loop. drainLoop polls the queue and hands each item to
 * queueDraining.emitValue, checking termination before draining and after each poll.
 * checkTerminated ends the drain on cancellation, or when done with an error or an empty queue,
 * signalling onError or onComplete. The missed counter, adjusted through leave, repeats the drain
 * while more work keeps arriving.
 */
package com.huawei.allianceapp;

/**
 * QueueDrainHelper为队列排空提供共享的辅助方法。
 */
public final class QueueDrainHelper {

    public static <T> Flow3<T> createQueue(int size) {
        // A negative size selects an unbounded queue sized by its magnitude, e.g. -16 gives
        // UnboundedQueue(16) and 16 gives BoundedQueue(16).
        return size < 0 ? new UnboundedQueue<>(-size) : new BoundedQueue<>(size);
    }

    public static <T, U> boolean checkTerminated(boolean actual, boolean dataEmpty, Observer3<?> s,
                                                 boolean isAwait, Flow3<?> queue,
                                                 Disposable resourcesProxy,
                                                 QueueDrainState<T, U> queueDraining) {
        boolean isDone;
        boolean isCancelled = queueDraining.isCancelled();
        isDone = actual;
        // Cancellation wins over everything: queued items are dropped and resources disposed
        // without signalling the observer.
        if (isCancelled) {
            queue.clear();
            resourcesProxy.dispose();
            return true;
        }
        if (!isDone) {
            return false;
        }
        // When isAwait is true an error waits until the queue is empty and is then signalled
        // instead of completion; otherwise an error is signalled at once and pending items are
        // cleared.
        if (isAwait) {
            boolean dataEmpty2;
            dataEmpty2 = dataEmpty;
            if (dataEmpty2) {
                if (resourcesProxy != null) {
                    resourcesProxy.dispose();
                }
                Throwable err = queueDraining.getError();
                if (err != null) {
                    s.onError(err);
                } else {
                    s.onComplete();
                }
                return true;
            }
        } else {
            Throwable err = queueDraining.getError();
            if (err != null) {
                queue.clear();
                if (resourcesProxy != null) {
                    resourcesProxy.dispose();
                }
                s.onError(err);
                return true;
            } else if (dataEmpty) {
                if (resourcesProxy != null) {
                    resourcesProxy.dispose();
                }
                s.onComplete();
                return true;
            }
        }

        return false;
    }

    public static <T, U> void drainLoop(SimpleQueue<T> queue, Observer3<? super U> observer,
                                        boolean delayError, Disposable disposable,
                                        QueueDrainState<T, U> queueDraining) {
        int missed = 1;

        for (;;) {
            if (checkTerminated(queueDraining.isDone(), queue.isEmpty(), observer, delayError, queue, disposable,
                    queueDraining)) {
                return;
            }

            for (;;) {
                // done is read before polling, so a null poll after done was seen means nothing
                // more can arrive.
                boolean d = queueDraining.isDone();
                T data = queue.poll();
                boolean empty = data == null;

                if (checkTerminated(d, empty, observer, delayError, queue, disposable, queueDraining)) {
                    return;
                }

                if (empty) {
                    break;
                }

                queueDraining.emitValue(observer, data);
            }

            // leave subtracts the work units just handled; a nonzero result means more work was
            // signalled during the drain, so the outer loop runs again.
            missed = queueDraining.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

}
