package com.huawei.allianceapp;

import com.huawei.alliance.oauth.Callback;

/**
 * Callback of the account calls and the login chain: the oauth Callback (onSuccess(),
 * onSuccess(T), onFailure(int)).
 *
 * @param <T> result type
 */
public class ApiCallback<T> extends Callback<T> {
}
