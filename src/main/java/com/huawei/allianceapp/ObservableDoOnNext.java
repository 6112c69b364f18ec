package com.huawei.allianceapp;

import androidx.annotation.Nullable;

/**
 * Observable do on next
 *
 * @param <T> T obj
 */
public final class ObservableDoOnNext<T> extends MappingSubscriber<T, T> {
    /**
     * ResultCallback
     */
    public final ResultCallback<? super T> onNextAction;

    /**
     * 构造方法
     *
     * @param source   source
     * @param callback callback
     */
    public ObservableDoOnNext(MaybeSource<T> source, ResultCallback<? super T> callback) {
        super(source);
        onNextAction = callback;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        source.subscribe(new DoOnNextObserver<>(observer, onNextAction));
    }

    /**
     * DoOnNextObserver
     *
     * @param <T> value type
     */
    public static final class DoOnNextObserver<T> extends BasicFuseableObserver<T, T> {
        /**
         * ResultCallback
         */
        public final ResultCallback<? super T> onNextAction;

        /**
         * 构造方法
         *
         * @param actual   actual
         * @param callback callback
         */
        public DoOnNextObserver(Observer3<? super T> actual, ResultCallback<? super T> callback) {
            super(actual);
            onNextAction = callback;
        }

        @Override
        public void onNext(T result) {
            // Mode 0 means no fusion. In fused modes values are pulled through poll, which runs
            // the action instead.
            if (sourceMode == 0) {
                try {
                    onNextAction.accept(result);
                } catch (Throwable err) {
                    fail(err);
                    return;
                }
            }

            // The action runs before the value reaches downstream, so a failing action stops delivery.
            downstream.onNext(result);
        }

        @Nullable
        @Override
        public T poll() throws Throwable {
            T v = queue.poll();
            // A null from the queue means no value is ready, so the action is skipped.
            if (v != null) {
                onNextAction.accept(v);
            }
            return v;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }
}
