/*
 * Relays an upstream sequence while enforcing downstream demand. Each subscriber is wrapped in a
 * DropSubscriber, which asks upstream for an unbounded number of items and keeps the downstream's
 * outstanding request count in its own AtomicLong value. An item that arrives while that count is
 * zero cancels upstream and ends the sequence with a MissingBackpressureException.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Signals a MissingBackpressureException if the subscriber hasn't requested a value when it arrives.
 *
 * @param <T> the value type
 */
public final class DropBackpressurePublisher<T> extends UpstreamOperator<T, T> {

    /**
     * Constructor.
     *
     * @param parent the upstream source
     */
    public DropBackpressurePublisher(Publisher<T> parent) {
        super(parent);
    }

    @Override
    public void subscribeActual(SinkBase<? super T> t) {
        source.subscribe(new DropSubscriber<T>(t));
    }

    /**
     * Extends AtomicLong so the request counter needs no separate field: request adds to it and
     * each delivered item subtracts one.
     */
    public static final class DropSubscriber<T> extends AtomicLong implements TypedSink<T>, Subscription2 {

        private static final long serialVersionUID = -3176480756392482682L;

        final SinkBase<? super T> downstream;

        Subscription2 upstream;

        /**
         * Set by the first terminal signal; after that, items and completion are ignored and any
         * further error goes to onErrorDropped.
         */
        boolean done;

        public DropSubscriber(SinkBase<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Subscription2 s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Runs after downstream.onSubscribe, so requests the downstream makes there are
                // already counted before upstream is asked for items.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Example: downstream requests 2 and three items arrive; the counter goes 2 to 1 to 0,
            // and the third item triggers the cancel and the error.
            long r = get();
            if (r != 0L) {
                downstream.onNext(t);
                BackpressureHelper.produced(this, 1);
            } else {
                upstream.cancel();

                onError(MissingBackpressureException.createDefault());
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                Exceptions2.onErrorDropped(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.addRequested(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
