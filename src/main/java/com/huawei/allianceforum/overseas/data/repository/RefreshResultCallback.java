/*
 * Reports the end of the token-refresh Single to the consumer held by its RefreshCallback: TRUE
 * when the chain succeeds and FALSE when it ends with an error.
 */
package com.huawei.allianceforum.overseas.data.repository;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * Refresh result callback
 */
public class RefreshResultCallback extends DisposableSingleObserver<Object> {
    public final RefreshCallback refreshCallback;

    public RefreshResultCallback(RefreshCallback mRefreshCallback) {
        this.refreshCallback = mRefreshCallback;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        refreshCallback.consumer.accept(Boolean.FALSE);
    }

    @Override
    public void onSuccess(@NonNull Object o) {
        refreshCallback.consumer.accept(Boolean.TRUE);
    }
}
