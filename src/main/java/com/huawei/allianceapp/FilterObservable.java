/*
 * Answers whether any source item matches a predicate. The observer emits true and completes on
 * the first match, disposing the source, or emits false and completes if the source ends with no
 * match. A predicate exception disposes the source and becomes an error. The done flag keeps
 * exactly one result or error reaching downstream.
 */
package com.huawei.allianceapp;

public final class FilterObservable<T> extends MappingSubscriber<T, Boolean> {

    public final ItemPredicate<? super T> predicate;

    public FilterObservable(MaybeSource<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer3<? super Boolean> t) {
        source.subscribe(new FilterObserver<>(t, predicate));
    }

    public static final class FilterObserver<T> implements Observer3<T>, Disposable {
        public final Observer3<? super Boolean> downstream;

        public final ItemPredicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(Observer3<? super Boolean> actual, ItemPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when DisposableHelper.validate accepts d is it kept and this observer passed
            // downstream as the disposable.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items arriving after a match or an error are ignored.
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            if (b) {
                // done is set before disposing, so late callbacks from the source are dropped.
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error that arrives after the result was already sent goes to
                // Exceptions2.report instead of downstream.
                Exceptions2.report(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
