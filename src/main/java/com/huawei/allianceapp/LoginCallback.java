/*
 * Callback with empty success and failure hooks for subclasses to override; onFailure receives a
 * code, such as the negative constants here.
 */
package com.huawei.allianceapp;

public class LoginCallback<T> extends ApiCallback<T> {
    public static final int ERROR_CODE_CALL_FAILED = -1;
    public static final int ERROR_CODE_EXCEPTION = -2;
    public static final int ERROR_CODE_CHILD_REJECT = -3;
    public static final int ERROR_CODE_RT_EXPIRED = -5;
    public static final int ERROR_LOGIN_FAIL = -6;

    public void onSuccess() {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(int i) {
    }
}
