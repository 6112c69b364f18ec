/*
 * Four callbacks that receive a subscription, each item, an error or completion.
 */
package com.huawei.allianceapp;

public interface Observer4<T> {

    void onSubscribe(Subscription2 subscription);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
