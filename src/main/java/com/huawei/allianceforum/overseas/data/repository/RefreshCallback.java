/*
 * Receives the result of the sign-in started by loginWithCallback. A failure reports false to the
 * consumer at once. Either success overload runs a token refresh through the repository on a
 * computation thread and lets RefreshResultCallback report the outcome on the main thread.
 */
package com.huawei.allianceforum.overseas.data.repository;

import com.huawei.alliance.oauth.Callback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Consumer;

/**
 * Auto refresh token callback
 */
public class RefreshCallback extends Callback<Object> {
    public final LoginRepositoryImpl loginRepository;
    public final Consumer consumer;

    public RefreshCallback(LoginRepositoryImpl mLoginRepository, Consumer callback) {
        consumer = callback;
        loginRepository = mLoginRepository;
    }

    private void triggerRefresh() {
        // The empty string is only a trigger value; refreshToken ignores it and calls
        // refreshAccessToken.
        Single.just("")
                .doOnSuccess(this::refreshToken)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshResultCallback(this));
    }

    private void refreshToken(String str) throws Throwable {
        loginRepository.refreshAccessToken();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        consumer.accept(Boolean.FALSE);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        triggerRefresh();
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        triggerRefresh();
    }
}
