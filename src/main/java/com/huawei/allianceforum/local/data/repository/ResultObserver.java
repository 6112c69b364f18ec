/*
 * Feeds the outcome of LoginCallback's token-refresh Single into the callback's result consumer.
 * Any success reports true and any error reports false, whatever value the Single emitted.
 */
package com.huawei.allianceforum.local.data.repository;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public class ResultObserver extends DisposableSingleObserver<Object> {
    public final LoginCallback callback;

    public ResultObserver(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(@NonNull Throwable error) {
        callback.resultConsumer.accept(false);
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        callback.resultConsumer.accept(true);
    }
}
