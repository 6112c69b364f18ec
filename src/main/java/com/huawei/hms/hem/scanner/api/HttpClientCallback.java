package com.huawei.hms.hem.scanner.api;

import android.os.Handler;
import android.os.Looper;

import com.huawei.alliance.base.network.entity.HttpResponseProcess;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;

import java.io.IOException;

/**
 * A http client callback for process response of httpClient.
 *
 * @param <T> T
 */
public abstract class HttpClientCallback<T> extends Callback<T> {

    @Override
    public void onFailure(Submit<T> task, Throwable throwable) {
        // The work is posted to the main looper so subclasses can call LiveData.setValue, which
        // must run on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> onFailure(throwable));
    }

    @Override
    public void onResponse(Submit<T> task, Response<T> response) throws IOException {
        Handler handler = new Handler(Looper.getMainLooper());
        // responseProcess runs inside the posted lambda, so the response conversion also happens
        // on the main thread.
        handler.post(() -> onResponse(HttpResponseProcess.responseProcess(response)));
    }


    /**
     * Refactor this method to handle process error, user should cover this method.
     *
     * @param throwable throwable
     */
    public abstract void onFailure(Throwable throwable);

    /**
     * Refactor this method to handle business when response is success.
     *
     * @param rsp rsp.
     */
    public abstract void onResponse(com.huawei.alliance.base.network.entity.Response<T> rsp);
}
