package com.huawei.allianceapp;

/**
 * Callbacks for a subscription handle, a success value, or an error.
 */
public interface SingleObserver<T> {
    void onSubscribe(Disposable disposable);

    void onSuccess(T value);

    void onError(Throwable error);
}
