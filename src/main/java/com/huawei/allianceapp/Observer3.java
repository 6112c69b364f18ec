package com.huawei.allianceapp;

/**
 * Receiver of a push-based Rx stream: the upstream first, then any number of
 * items, then an error or the completion.
 *
 * @param <T> item type
 */
public interface Observer3<T> {
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
