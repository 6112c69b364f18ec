/*
 * Base callback that forwards onSuccess to the abstract onNetSuccess and leaves onFailure empty,
 * so subclasses implement only the success path.
 */
package com.huawei.alliance.base.network.callback;

public abstract class ResponseCallbackImp<RESPONSE> implements ResponseCallback<RESPONSE> {
    @Override
    public void onSuccess(RESPONSE response) {
        onNetSuccess(response);
    }

    public abstract void onNetSuccess(RESPONSE response);

    @Override
    public void onFailure(Throwable ex) {

    }
}
