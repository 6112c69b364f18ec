package com.huawei.allianceapp;

import com.huawei.alliance.oauth.Callback;

/**
 * Callback of the account and download requests: Callback's onSuccess and onFailure(int), plus
 * the error forms some producers report.
 *
 * @param <T> result type
 */
public class ResultCallback<T> extends Callback<T> {
    public void onFailure(String errorMsg) {
    }

    public void onError(int errorCode) {
    }
}
