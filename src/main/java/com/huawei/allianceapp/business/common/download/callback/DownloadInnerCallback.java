/*
 * Callback with two entry points, one taking a typed result and one taking an int failure code.
 */
package com.huawei.allianceapp.business.common.download.callback;

public class DownloadInnerCallback<T> {
    public void onSuccess(T result){
        throw null;
    }

    public void onFailure(int code){
        throw null;
    }
}
