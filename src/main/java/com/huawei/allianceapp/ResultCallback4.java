package com.huawei.allianceapp;

import com.huawei.alliance.oauth.Callback;

/**
 * Callback of the app's requests, dialogs and pickers. Each caller overrides the methods its
 * producer calls; the others do nothing. It is an oauth Callback (onSuccess(), onSuccess(T),
 * onFailure(int)), so it also goes where the gateway client and the account calls take one.
 *
 * @param <T> result type
 */
public abstract class ResultCallback4<T> extends Callback<T> {
    public void onResult(T result) {
    }

    public void onResult(int result) {
    }

    public void onResponse(T result) {
    }

    public void onFailure() {
    }

    public void onFailure(String errorCode) {
    }

    public void onError(int errorCode) {
    }

    /**
     * A failure the producer reports by its code reaches the caller's onError(int).
     */
    @Override
    public void onFailure(int errorCode) {
        onError(errorCode);
    }

    public void onError(String error) {
    }

    public void onEmpty() {
    }

    public void onConfirm() {
    }

    /**
     * A check that passed confirms the step that waits on it.
     */
    @Override
    public void onSuccess() {
        onConfirm();
    }

    public void onComplete() {
    }

    public void onCancelled() {
    }

    public void onPicked(String path) {
    }

    public void onLoading(int mark) {
    }

    public void onDeregisterFailed(String errorCode) {
    }

    public void startLogoutTask() {
    }
}
