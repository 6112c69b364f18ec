/*
 * Contract for receiving a request's result or error; the type parameter named Response is a plain
 * generic, not the entity class.
 */
package com.huawei.alliance.base.network.callback;

/**
 * request callback.
 *
 */
public interface ResponseCallback<Response> {

    void onSuccess(Response response);

    void onFailure(Throwable ex);
}
