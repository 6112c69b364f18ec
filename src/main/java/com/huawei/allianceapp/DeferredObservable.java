/*
 * Defers building the real source until subscription. Each subscribeActual call invokes the
 * supplier, so every subscriber gets a freshly produced ObservableSource2 and is forwarded to it
 * unchanged.
 */
package com.huawei.allianceapp;

import java.util.Objects;

/**  延迟创建订阅源：真正订阅时，才调用 supplier 创建实际 ObservableSource，保证每次订阅都重新生成。   */
public final class DeferredObservable<T> extends Observable2<T> {  //核心作用：不立即创建源，而是订阅的那一刻才调用工厂创建 source，实现订阅时动态生成数据源。
    public final ThrowingSupplier<? extends ObservableSource2<? extends T>> supplier;    //存放工厂（用来生成真正的 source）

    public DeferredObservable(ThrowingSupplier<? extends ObservableSource2<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Observer3<? super T> s) {
        ObservableSource2 source;
        try {
            // 真正订阅时才执行工厂生成源
            source = Objects.requireNonNull(this.supplier.get(), "The supplier returned a null ObservableSource");
        } catch (Throwable e) {
            // Fatal throwables are rethrown here. Any other failure, including a null result,
            // reaches the subscriber through NoopDisposable.error, and no source is subscribed.
            Exceptions.throwIfFatal(e);
            NoopDisposable.error(e, s);   // 异常回调 + 空订阅
            return;
        }

        // 转发给真正的下游
        source.subscribe(s);
    }
}
