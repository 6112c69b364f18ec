/*
 * Callback with one method that receives a response value of type T.
 */
package com.huawei.allianceapp.identityverify.callback;

public interface  ResponseCallback<T> {
    void onResponse(T data);
}
