/*
 * Connects a login attempt to a Boolean consumer. A failed login reports false at once. Either
 * success callback first refreshes the access token through the repository on a computation
 * thread, then reports the outcome through ResultObserver on the main thread.
 */
package com.huawei.allianceforum.local.data.repository;

import com.huawei.alliance.oauth.Callback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Consumer;

public class LoginCallback extends Callback<Object> {
    public final Consumer resultConsumer;

    public final LoginRepositoryImpl repository;

    public LoginCallback(LoginRepositoryImpl repository, Consumer consumer) {
        this.repository = repository;
        resultConsumer = consumer;
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        resultConsumer.accept(false);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        refreshAfterSignCheck();
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        refreshAfterSignCheck();
    }

    /**
     * refreshToken runs inside doOnSuccess on a computation thread. Its boolean result is not
     * passed on, so the consumer gets false only when the refresh throws.
     */
    public final void refreshAfterSignCheck() {
        Single.just("")
            .doOnSuccess(this::refreshToken)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultObserver(this));
    }

    public final void refreshToken(String event) throws Throwable {
        repository.refreshAccessToken();
    }
}
