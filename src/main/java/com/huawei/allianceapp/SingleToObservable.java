package com.huawei.allianceapp;

/**
 * Wraps a Single type source and represents its basic
 * behaviour as an Observable.
 *
 * @param <T> the element type of the source
 */
public final class SingleToObservable<T> extends Observable2<T> {

    public final OnSubscribe<? extends T> source;

    public SingleToObservable(OnSubscribe<? extends T> source) {
        this.source = source;
    }

    /**
     * Wraps the actual incoming Observer into a SingleObserver
     * and expects signals from the OnSubscribe source.
     *
     * @param <T> the element type of the sequence
     * @param s   the downstream observer to wrap
     * @return the wrapped observer instance
     */
    public static <T> SingleObserver<T> wrap(Observer3<? super T> s) {
        return new WrapperObserver<>(s);
    }

    @Override
    public void subscribeActual(Observer3<? super T> s) {
        // Each subscriber gets its own wrapper, so no per-subscriber state is shared.
        source.subscribe(wrap(s));
    }

    public static final class WrapperObserver<T>
            extends DeferredScalarDisposable<T>
            implements SingleObserver<T> {

        private static final long serialVersionUID = 3786543492451018833L;

        Disposable upstream;

        public WrapperObserver(Observer3<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void dispose() {
            super.dispose();
            // Assumes onSubscribe has already run, because upstream stays null until then.
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The wrapper goes downstream instead of the raw upstream, so disposal from below
                // reaches both this and upstream.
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
    }
}
