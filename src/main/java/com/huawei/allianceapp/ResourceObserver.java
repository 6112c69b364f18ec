/*
 * Passes items from an upstream to a downstream observer while holding one extra Disposable
 * resource in itself, since the class is an AtomicReference. Terminal events dispose both the
 * upstream and the resource before they are forwarded. Disposing from downstream also disposes
 * both.
 */
package com.huawei.allianceapp;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 包装下游观察者，并可额外持有一个资源
 *
 */
public final class ResourceObserver<T>extends AtomicReference<Disposable>implements Observer3<T>, Disposable {

    private static final long serialVersionUID = -8612022020200669122L;

    /**
     * The upstream is kept separate from this object's own reference, which holds the extra
     * resource.
     */
    final AtomicReference<Disposable> upstream;

    final Observer3<? super T> downstream;

    /**
     * 构造
     *
     * @param downstream 下游观察者
     */
    public ResourceObserver(Observer3<? super T> downstream) {
        upstream = new AtomicReference<>();
        this.downstream = downstream;
    }

    /**
     * 同时取消上游和持有的资源
     */
    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(this);
    }

    /**
     * 以上游是否已取消为准
     */
    @Override
    public boolean isDisposed() {
        // Only the upstream is checked, so disposing the resource alone does not count as
        // disposed.
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    /**
     * 先取消订阅，再通知下游完成
     */
    @Override
    public void onComplete() {
        // Disposing first releases the upstream and the resource before the downstream sees the
        // end.
        dispose();
        downstream.onComplete();
    }

    /**
     * 先取消订阅，再把异常传给下游
     */
    @Override
    public void onError(Throwable t) {
        dispose();
        downstream.onError(t);
    }

    /**
     * 直接转发给下游
     */
    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    /**
     * 上游只设置一次，成功后通知下游
     */
    @Override
    public void onSubscribe(Disposable d) {
        // The downstream is told about the subscription only when setOnce accepts this upstream.
        if (DisposableHelper.setOnce(this.upstream, d)) {
            downstream.onSubscribe(this);
        }
    }

    /**
     * 设置额外持有的资源
     */
    public void setResource(Disposable resource) {
        DisposableHelper.set(this, resource);
    }
}
