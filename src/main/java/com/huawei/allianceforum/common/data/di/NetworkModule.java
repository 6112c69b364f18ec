/*
 * Builds the forum's network stack. Small provide methods create the three request interceptors
 * and the privacy flag that the header interceptor is built with. provideHttpClient combines them
 * into an HttpClient with TLS setup, strict host name checking and fixed timeouts, and
 * provideRestClient puts a REST client on top of that HttpClient. Every provide method creates a
 * new object per call, so any sharing depends on how callers keep the results.
 */
package com.huawei.allianceforum.common.data.di;

import android.content.Context;
import android.os.Build;

import com.huawei.allianceforum.common.data.source.remote.interceptor.AgreementInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.DynamicDomainInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.R;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.adapter.rxjava3.RxJava3SubmitAdapterFactory;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;
import com.huawei.secure.android.common.ssl.SecureSSLSocketFactoryNew;
import com.huawei.secure.android.common.ssl.SecureX509SingleInstance;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

/**
 * 很多模块都要用到http请求，网络模块。
 */
public class NetworkModule {

    public AgreementInterceptor provideAgreementInterceptor() {
        return new AgreementInterceptor();
    }

    public DynamicDomainInterceptor provideDynamicDomainInterceptor() {
        return new DynamicDomainInterceptor();
    }

    public PrivacySignFlag providePrivacySignFlag() {
        return new PrivacySignFlag();
    }

    public HeaderModificationInterceptor provideHeaderModificationInterceptor(PrivacySignFlag privacySignFlag) {
        return new HeaderModificationInterceptor(privacySignFlag);
    }

    /**
     * 提供HttpClient
     *
     * @param context Context
     * @param headerModificationInterceptor HeaderModificationInterceptor
     * @param dynamicDomainInterceptor DynamicDomainInterceptor
     * @param agreementInterceptor AgreementInterceptor
     * @return HttpClient
     */
    public HttpClient provideHttpClient(
            Context context,
            HeaderModificationInterceptor headerModificationInterceptor,
            DynamicDomainInterceptor dynamicDomainInterceptor,
            AgreementInterceptor agreementInterceptor) {
        HttpClient.Builder builder = new HttpClient.Builder();
        try {
            // Android O (API 26) and later seed the socket factory with
            // SecureRandom.getInstanceStrong(); earlier releases use the overload that takes only
            // the context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.sslSocketFactory(SecureSSLSocketFactoryNew.c(context, SecureRandom.getInstanceStrong()),
                        SecureX509SingleInstance.a(context));
            } else {
                builder.sslSocketFactory(SecureSSLSocketFactoryNew.b(context), SecureX509SingleInstance.a(context));
            }
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException
                 | IllegalAccessException | KeyManagementException e) {
            // A failure is logged only by exception class name, and the client is still built with
            // the remaining settings.
            AllianceAppForumLog.logWarn("NetworkModule#provideOkHttpClient error: %s", e.getClass().getSimpleName());
        }
        // Interceptors are registered in the order agreement, dynamic domain, header modification,
        // and the write, read and connect timeouts are all set to 60000.
        return builder.hostnameVerifier(new StrictHostnameVerifier()).addInterceptor(agreementInterceptor)
                .addInterceptor(dynamicDomainInterceptor).addInterceptor(headerModificationInterceptor)
                .writeTimeout(60000).readTimeout(60000).connectTimeout(60000).build();
    }

    public RestClient provideRestClient(HttpClient httpClient, Context context) {
        // context穿进来，只是为了拿string资源
        String baseUrl = context.getString(R.string.forum_common_api_base_url);
        // The REST client sends through the given HttpClient, so it inherits that client's TLS
        // setup, interceptors and timeouts, and resolves endpoints against the resource base URL.
        return new RestClient.Builder()
                .httpClient(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()) // 转换工厂，将网络回来的数据封装成java Bean
                .addSubmitAdapterFactory(RxJava3SubmitAdapterFactory.create()) // RxJava3适配工厂
                .build();
    }
}
