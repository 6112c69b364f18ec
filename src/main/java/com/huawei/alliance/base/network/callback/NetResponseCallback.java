/*
 * Callback whose success handler discards the response; failures are ignored too, through the
 * inherited empty onFailure.
 */
package com.huawei.alliance.base.network.callback;

public class NetResponseCallback extends ResponseCallbackImp{

    @Override
    public void onNetSuccess(Object response) {

    }
}
