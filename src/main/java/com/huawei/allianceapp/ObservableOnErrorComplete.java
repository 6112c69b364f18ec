/*
 * Wraps a source so that errors accepted by a predicate end the stream as completion instead of an
 * error. subscribeActual subscribes the source with an OnErrorCompleteObserver, which forwards
 * items, completion and disposal unchanged. For each error it runs the predicate and then
 * completes the downstream, passes the error on, or, when the predicate itself throws, sends a
 * CompositeException holding both.
 */
package com.huawei.allianceapp;

public final class ObservableOnErrorComplete<T> extends MappingSubscriber<T, T> {
    public final ErrorPredicate<? super Throwable> predicate;

    public ObservableOnErrorComplete(MaybeSource<T> source, ErrorPredicate<? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        source.subscribe(new OnErrorCompleteObserver<T>(observer, predicate));
    }

    public static final class OnErrorCompleteObserver<T> implements Observer3<T>, Disposable {
        public final Observer3<? super T> downstream;
        public final ErrorPredicate<? super Throwable> predicate;

        public Disposable upstream;

        public OnErrorCompleteObserver(Observer3<? super T> downstream, ErrorPredicate<? super Throwable> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream is set and downstream is given this wrapper only when
            // DisposableHelper.validate accepts d.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            boolean b;
            try {
                b = predicate.test(e);
            } catch (Throwable exc) {
                // Fatal throwables are rethrown here; any other exception from the predicate is
                // combined with the original error.
                Exceptions.throwIfFatal(exc);
                downstream.onError(new CompositeException(e, exc));
                return;
            }
            if (b) {
                downstream.onComplete();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
