/*
 * Turns a MaybeSource into a Single. Subscribing wraps the SingleObserver in a ValueObserver that
 * stores the latest onNext value. On completion it emits that value through onSuccess, or else the
 * default value, or fails with NoSuchElementException when both are null. An upstream error
 * reaches the downstream directly and discards any stored value.
 */
package com.huawei.allianceapp;

import java.util.NoSuchElementException;

    /**
     * 发出上游的最后一个值，上游没有值时发出默认值
     *
     * @param <T> 元素类型
     */
    public final class SingleFromMaybe<T> extends Single<T> {
        public final MaybeSource<T> source;

        public final T defaultValue;

        public SingleFromMaybe(MaybeSource<T> source, T defaultValue) {
            this.source = source;
            this.defaultValue = defaultValue;
        }

        @Override
        public void subscribeActual(SingleObserver<? super T> observer) {
            source.subscribe(new ValueObserver<T>(observer, defaultValue));
        }

        public static final class ValueObserver<T> implements Observer3<T>, Disposable {
            public final SingleObserver<? super T> downstream;

            public final T defaultValue;

            public Disposable upstream;

            public T value;

            public ValueObserver(SingleObserver<? super T> downstream, T defaultValue) {
                this.downstream = downstream;
                this.defaultValue = defaultValue;
            }

            @Override
            public void dispose() {
                upstream.dispose();
                upstream = DisposableHelper.DISPOSED;
            }

            @Override
            public boolean isDisposed() {
                // This is an identity check against the marker, so it reports true after onError
                // or onComplete as well as after dispose.
                return upstream == DisposableHelper.DISPOSED;
            }

            @Override
            public void onSubscribe(Disposable s) {
                if (DisposableHelper.validate(upstream, s)) {
                    upstream = s;

                    downstream.onSubscribe(this);
                }
            }

            @Override
            public void onNext(T value) {
                // Each call overwrites the previous value, so for upstream values A then B only B
                // is emitted; a null value counts as no value.
                this.value = value;
            }

            @Override
            public void onError(Throwable e) {
                upstream = DisposableHelper.DISPOSED;
                value = null;
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                upstream = DisposableHelper.DISPOSED;
                T v = value;

                // Example: a stored value of null with defaultValue 5 gives onSuccess(5); if both
                // are null, the result is onError(NoSuchElementException).
                if (v != null) {
                    value = null;
                    downstream.onSuccess(v);
                } else {
                    v = defaultValue;

                    if (v != null) {
                        downstream.onSuccess(v);
                    } else {
                        downstream.onError(new NoSuchElementException());
                    }
                }
            }
        }
    }
