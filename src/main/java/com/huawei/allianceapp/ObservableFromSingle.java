package com.huawei.allianceapp;

/**
 * Wraps a maybe source into an Observable.
 *
 * @param <T> the value type
 */
public final class ObservableFromSingle<T> extends Observable2<T> {

    public final MaybeSource<T> source;

    /**
     * Creates a {@link Observable2} which will subscribe to a maybe source and relay
     * its item.
     * @param source the maybe source to use
     */
    public ObservableFromSingle(MaybeSource<T> source) {
        this.source = source;
    }

    public static <T> MaybeObserver<T> createObserver(Observer3<? super T> observer) {
        return new FromSingleObserver<>(observer);
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        source.subscribe(createObserver(observer));
    }

    /**
     * Relays one maybe signal. A value is emitted, completion without a value completes empty, and
     * an error is passed on as is.
     */
    public static final class FromSingleObserver<T>
            extends DeferredScalarDisposable<T>
            implements MaybeObserver<T> {

        private static final long serialVersionUID = 7603343402964826922L;

        Disposable upstream;

        public FromSingleObserver(Observer3<? super T> observer) {
            super(observer);
        }

        @Override
        public void dispose() {
            super.dispose();
            // Marks this disposable as disposed, then cancels the subscription held on the maybe
            // source.
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream receives this wrapper, not d. Its dispose therefore runs through
            // dispose() above and reaches upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void onComplete() {
            // An empty maybe completes downstream with no item.
            complete();
        }
    }
}
