// Part of the HUAWEI ID sign-in stand-in: receives the result of a call.
package com.huawei.hwidauth.api;

public interface ResultCallBack<R> {
    void onResult(R result);
}
