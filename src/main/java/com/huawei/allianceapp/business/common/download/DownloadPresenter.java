/*
 * Starts one asynchronous GET for an attachment and remembers the most recent request so it can be
 * cancelled. Each call builds a fresh HttpClient with the app's SSL and host-name settings,
 * enqueues the request with the caller's callback and replaces the stored reference, so
 * cancelDownload affects only the latest download.
 */
package com.huawei.allianceapp.business.common.download;

import android.content.Context;

import com.huawei.alliance.base.exception.SSLConfigException;
import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.hms.network.httpclient.Callback;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import java.lang.ref.WeakReference;

/**
 * 附件下载业务类
 */
public class DownloadPresenter {
    /**
     * Weak, so it never keeps a finished request alive; get() may return null once the request is
     * collected.
     */
    private WeakReference<Submit<ResponseBody>> submitRef;

    /**
     * 开始下载，根据传入地址获取文件数据
     *
     * @param context 上下文
     * @param url 附件地址
     * @param okHttpCallback 回调函数
     * @throws SSLConfigException ssl证书验证异常处理
     */
    public void startDownload(Context context, String url, Callback<ResponseBody> okHttpCallback)
        throws SSLConfigException {
        HttpClient.Builder builder = new HttpClient.Builder();
        // SSL setup runs before build and may throw SSLConfigException, in which case nothing is
        // enqueued.
        AllianceRetrofit.setSSlAndHostNameVerifier(context, builder);
        HttpClient build = builder.build();
        Submit<ResponseBody> submit = build.newSubmit(build.newRequest()
            .url(url)
            .build());
        submit.enqueue(okHttpCallback);
        this.submitRef = new WeakReference<>(submit);
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        if (this.submitRef == null) {
            return;
        }
        Submit<ResponseBody> call = this.submitRef.get();
        // Nothing is cancelled when the reference has been cleared or the call is not marked as
        // executed.
        if (call == null || !call.isExecuted()) {
            return;
        }
        call.cancel();
    }

}
