package com.huawei.allianceapp;

/**
 * Observer2
 *
 */
public interface Observer2<T> {
    /**
     * onNext
     *
     * @param t t
     */
    void onNext(T t);

    /**
     * onError
     *
     * @param e e
     */
    void onError(Throwable e);

    /**
     * onComplete
     */
    void onComplete();
}
