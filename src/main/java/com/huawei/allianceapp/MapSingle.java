/*
 * Subscribes a MapSingleObserver to the source; it passes the subscription and errors straight
 * downstream and replaces the success value with the mapper's result. If the mapper throws or
 * returns null, downstream gets onError in place of onSuccess, after fatal errors are rethrown by
 * Exceptions.throwIfFatal.
 */
package com.huawei.allianceapp;

import java.util.Objects;

/**
 * Single that maps the success value of its source with a mapper function.
 */
public final class MapSingle<T, R> extends Single<R> {

    public final OnSubscribe<? extends T> source;

    public final ThrowingFunction<? super T, ? extends R> mapper;

    public static final class MapSingleObserver<T, R> implements SingleObserver<T> {

        public final SingleObserver<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends R> mapper;

        public MapSingleObserver(SingleObserver<? super R> observer, ThrowingFunction<? super T, ? extends R> function) {
            this.downstream = observer;
            this.mapper = function;
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T t) {
            Object next;
            try {
                Object mapped = this.mapper.apply(t);
                // A null result becomes a NullPointerException, which is caught below and sent to
                // onError.
                Objects.requireNonNull(mapped, "The mapper function returned a null value.");
                next = mapped;
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                // Returning here makes downstream get either onError or onSuccess for this value,
                // never both.
                onError(th);
                return;
            }
            this.downstream.onSuccess((R) next);
        }
    }

    public MapSingle(OnSubscribe<? extends T> onSubscribe, ThrowingFunction<? super T, ? extends R> function) {
        this.source = onSubscribe;
        this.mapper = function;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        // Each subscription gets a new observer that shares the same mapper.
        this.source.subscribe(new MapSingleObserver<>(observer, this.mapper));
    }
}
