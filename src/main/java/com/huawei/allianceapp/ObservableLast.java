/*
 * Emits only the final item of its source. Each subscriber gets a LastItemObserver, which
 * overwrites a single stored item on every onNext. When the source completes, the observer sends
 * that item, if there is one, and then completion. An error drops the stored item and passes the
 * error on, and disposal drops the item and disposes the upstream.
 */
package com.huawei.allianceapp;

/**
 * 只向下游发射上游的最后一个数据
 *
 */
public final class ObservableLast<T>extends MappingSubscriber<T, T> {

    public ObservableLast(MaybeSource<T> source) {
        super(source);
    }

    /**
     * 订阅上游，由 LastItemObserver 保留最后一个数据
     *
     * @param t 下游观察者
     */
    @Override
    public void subscribeActual(Observer3<? super T> t) {
        source.subscribe(new LastItemObserver<T>(t));
    }

    /**
     * 保存最后收到的数据，完成时再发给下游
     *
     * @param <T> 数据类型
     */
    public static final class LastItemObserver<T>implements Observer3<T>, Disposable {
        public final Observer3<? super T> downstream;

        public T last;

        public Disposable upstream;

        /**
         * 构造
         *
         * @param t 下游观察者
         */
        public LastItemObserver(Observer3<? super T> t) {
            this.downstream = t;
        }

        /**
         * 校验通过后保存上游，并通知下游
         *
         * @param d 上游的订阅
         */
        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // The downstream gets this observer as its Disposable, so disposing it also clears
                // the stored item.
                downstream.onSubscribe(this);
            }
        }

        /**
         * 只保留最新收到的数据
         *
         * @param t 收到的数据
         */
        @Override
        public void onNext(T t) {
            last = t;
        }

        /**
         * 上游完成时发射保存的数据
         */
        @Override
        public void onComplete() {
            emitLast();
        }

        /**
         * 有保存的数据时先发给下游，然后通知下游完成
         */
        public void emitLast() {
            T t = last;
            // A null stored item counts as none, so an empty source yields only onComplete. For
            // example, items 1, 2 and 3 followed by completion yield onNext(3) and then
            // onComplete.
            if (t != null) {
                // The item is cleared before it is emitted, so the observer no longer holds it
                // once it has gone downstream.
                last = null;
                downstream.onNext(t);
            }
            downstream.onComplete();
        }

        /**
         * 清掉保存的数据，把异常传给下游
         *
         * @param t 异常
         */
        @Override
        public void onError(Throwable t) {
            last = null;
            downstream.onError(t);
        }

        /**
         * 清掉保存的数据并取消上游
         */
        @Override
        public void dispose() {
            last = null;
            upstream.dispose();
        }

        /**
         * 以上游是否已取消为准
         *
         * @return 是否已取消
         */
        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
