package com.huawei.allianceapp;

/**
 * Callback of the app's requests, dialogs and pickers. Each caller overrides the methods its
 * producer calls; the others do nothing.
 *
 * @param <T> result type
 */
public abstract class ResultCallback4<T> {
    public void onSuccess() {
    }

    public void onSuccess(T result) {
    }

    public void onResult(T result) {
    }

    public void onResult(int result) {
    }

    public void onResponse(T result) {
    }

    public void onFailure() {
    }

    public void onFailure(int errorCode) {
    }

    public void onFailure(String errorCode) {
    }

    public void onError(int errorCode) {
    }

    public void onError(String error) {
    }

    public void onEmpty() {
    }

    public void onConfirm() {
    }

    public void onComplete() {
    }

    public void onCancelled() {
    }

    public void onPicked(String path) {
    }

    public void onLoading(int mark) {
    }
}
