/*
 * Guards the emitting flag and the queue with this object's lock. The first caller that finds
 * emitting false forwards its event directly to source and then drains the queue; callers that
 * find it true add a NotificationLite wrapper to the queue instead. The done flag lets through
 * only the first terminal event.
 */
package com.huawei.allianceapp;

/**
 * Serializes calls to the wrapped subject: events arriving while another call is emitting
 * are queued and forwarded by the emitting thread.
 *
 * @param <T> the value type
 */
public final class SerializingSubject<T> extends EventSubject<T> implements ChunkedBuffer.ElementPredicate<Object> {

    public final EventSubject<T> source;
    public boolean emitting;
    public ChunkedBuffer<Object> queue;

    public SerializingSubject(EventSubject<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer3<? super T> t) {
        source.subscribe(t);
    }

    /**
     * Swaps the queue out under the lock and replays it outside the lock, so other threads can
     * queue into a new buffer in the meantime. emitting is cleared only when the queue is found
     * null under the lock, so no queued event is left behind.
     */
    public void drainQueue() {
        for (;;) {
            ChunkedBuffer<Object> list;
            synchronized (this) {
                list = queue;
                if (list == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            list.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object o) {
        return NotificationLite.acceptFull(o, source);
    }

    @Override
    public void onSubscribe(Disposable s) {
        // The volatile done read is a lock-free fast path; it is checked again under the lock
        // because another thread may terminate in between.
        if (done) {
            s.dispose();
            return;
        }
        boolean dispatch = false;
        synchronized (this) {
            if (done) {
                dispatch = true;
            } else {
                if (emitting) {
                    ChunkedBuffer<Object> list = queue;
                    if (list == null) {
                        list = new ChunkedBuffer<Object>(4);
                        queue = list;
                    }
                    list.add(NotificationLite.disposable(s));
                    return;
                }
                emitting = true;
            }
        }
        // The late subscription is disposed outside the lock.
        if (dispatch) {
            s.dispose();
            return;
        }

        source.onSubscribe(s);

        drainQueue();
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedBuffer<Object> list = queue;
                if (list == null) {
                    list = new ChunkedBuffer<Object>(4);
                    queue = list;
                }
                list.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        source.onNext(t);

        drainQueue();
    }

    /**
     * Volatile because the fast paths read it without holding the lock.
     */
    public volatile boolean done;

    @Override
    public void onError(Throwable t) {
        // An error arriving after a terminal event goes to Exceptions2.onError instead of source,
        // so source receives at most one terminal event.
        if (done) {
            Exceptions2.onError(t);
            return;
        }
        boolean dispatch = false;
        synchronized (this) {
            if (done) {
                dispatch = true;
            } else {
                done = true;
                if (emitting) {
                    ChunkedBuffer<Object> list = queue;
                    if (list == null) {
                        list = new ChunkedBuffer<Object>(4);
                        queue = list;
                    }
                    // The error notification is placed with setFirst rather than add.
                    list.setFirst(NotificationLite.error(t));
                    return;
                }
                emitting = true;
            }
        }

        if (dispatch) {
            Exceptions2.onError(t);
            return;
        }

        // There is no drainQueue here: the queue is null whenever emitting was false, and done now
        // blocks new events.
        source.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                ChunkedBuffer<Object> list = queue;
                if (list == null) {
                    list = new ChunkedBuffer<Object>(4);
                    queue = list;
                }
                list.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        source.onComplete();
    }
}
