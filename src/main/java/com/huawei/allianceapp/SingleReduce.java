/*
 * Folds every item of a source into one value with reducer. It emits that value as a single
 * success, or as plain completion when the source emits nothing. ReduceObserver keeps the running
 * value and passes itself downstream as the Disposable. Its done flag lets only one terminal
 * signal reach the emitter.
 */
package com.huawei.allianceapp;

import java.util.Objects;

/**
 * 针对返回结果为单个对象的reduce操作符
 */
public final class SingleReduce<T> extends MaybeObservable<T> {

    public final MaybeSource<T> source;

    public final BiFunction<T, T, T> reducer;

    public SingleReduce(MaybeSource<T> source, BiFunction<T, T, T> reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(Emitter<? super T> emitter) {
        source.subscribe(new ReduceObserver<T>(emitter, reducer));
    }

    /**
     * 当被订阅时，生成此对象发射回调结果事件
     */
    public static final class ReduceObserver<T> implements Observer3<T>, Disposable {
        public final Emitter<? super T> downstream;

        public final BiFunction<T, T, T> reducerFn;

        public Disposable upstream;

        public T value;

        public boolean done;

        public ReduceObserver(Emitter<? super T> emitter, BiFunction<T, T, T> reducerFn) {
            this.downstream = emitter;
            this.reducerFn = reducerFn;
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
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            T v = value;
            // The first item is stored as-is, and each later one is combined with the stored
            // value. For example, items 1, 2 and 3 with addition give 1, 3, 6 and then
            // onSuccess(6).
            if (v == null) {
                value = t;
            } else {
                try {
                    // A null reducer result becomes a NullPointerException. Any non-fatal failure
                    // disposes the source and goes through onError, which sets done so that later
                    // items are ignored.
                    v = Objects.requireNonNull(reducerFn.apply(v, t),
                        "The "
                            + "reducer returned a null value");
                    this.value = v;
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error that arrives after termination goes to Exceptions2.onError instead of the
            // emitter.
            if (done) {
                Exceptions2.onError(t);
                return;
            }
            done = true;
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            T v = value;
            // The value is cleared before signalling, so the observer does not keep holding the
            // result.
            value = null;
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }
}
