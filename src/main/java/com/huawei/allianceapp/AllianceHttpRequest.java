/*
 * Starts one asynchronous HTTP request for a URL through the HMS network client and keeps a weak
 * handle to it so it can be cancelled later. startRequest builds a fresh client on each call,
 * enqueues the request with the caller's callback and then records the submission, and
 * cancelRequest reads that record. Each start overwrites the handle, so only the most recent
 * request can be cancelled.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.lang.ref.WeakReference;

/**
 * Alliance网络请求
 */
public class AllianceHttpRequest {
    /**
     * 保存底层网络请求对象
     */
    public WeakReference<Submit<ResponseBody>> submitRef;

    /**
     * 处理网络请求
     *
     * @param context  context
     * @param url      string
     * @param callback callback
     */
    public void startRequest(Context context, String url, Callback<ResponseBody> callback) throws ServiceException2 {
        // 创建http请求客户端
        HttpClient.Builder httpClientBuilder = new HttpClient.Builder();
        // The builder is configured here, before build(), so the client it produces carries this
        // setting.
        AllianceRetrofit.setSSlAndHostNameVerifier(context, httpClientBuilder);
        HttpClient httpClient = httpClientBuilder.build();

        // 创建请求内容
        Request request = httpClient.newRequest()
                .url(url)
                .build();

        // 发起请求
        Submit<ResponseBody> submit = httpClient.newSubmit(request);

        // 异步对象，实现回调方法
        submit.enqueue(callback);

        // 保存请求对象
        submitRef = new WeakReference<>(submit);
    }

    /**
     * 取消网络请求
     */
    public void cancelRequest() {
        if (submitRef == null) {
            return;
        }
        // The weak reference does not keep the submission alive, so get() may return null and
        // cancelling then does nothing.
        Submit<ResponseBody> submit = submitRef.get();
        if (submit != null && submit.isExecuted()) {
            submit.cancel();
        }
    }
}
