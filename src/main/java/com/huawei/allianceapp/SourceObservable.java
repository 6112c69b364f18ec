/*
 * Single that, on each subscription, hands the observer straight to the wrapped OnSubscribe
 * source.
 */
package com.huawei.allianceapp;

/**
 * 观察者模式
 *
 */
public final class SourceObservable<T> extends Single<T> {

    public final OnSubscribe<T> source;

    public SourceObservable(OnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(observer);
    }
}
