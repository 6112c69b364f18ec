/*
 * Builds the networking stack in layers. It provides two interceptor instances, an HttpClient that
 * runs them with custom SSL and hostname checks and fixed timeouts, and a RestClient that uses
 * that HttpClient against the facade server base URL. Each provide method returns a new object,
 * and the Provider classes alongside call these methods to wire the layers together.
 */
package com.huawei.alliance.base.network.module;

import android.content.Context;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.interceptor.AllianceHttpLogger;
import com.huawei.alliance.base.network.interceptor.DynamicDomainInterceptor;
import com.huawei.alliance.base.network.interceptor.JsonConverterFactory;
import com.huawei.allianceapp.SafeHostnameVerifier;
import com.huawei.allianceapp.StringResources;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.network.restclient.adapter.rxjava3.RxJava3SubmitAdapterFactory;
import com.huawei.hms.network.restclient.converter.gson.GsonConverterFactory;

/**
 * RestClient Provider
 *
 */
public class NetworkModule {
    private static final String TAG = NetworkModule.class.getName();

    /**
     * provide AllianceHttpLogger,Module method
     *
     * @return AllianceHttpLogger The HTTP Log Interceptor
     */
    public AllianceHttpLogger provideAllianceHttpLogger() {
        return new AllianceHttpLogger();
    }

    /**
     * provide DynamicDomain interceptor method
     *
     * @return DynamicInterceptor
     */
    public DynamicDomainInterceptor provideDynamicDomainInterceptor() {
        return new DynamicDomainInterceptor();
    }

    /**
     * provide HttpClient, Module method
     *
     * @param context                   Application Context
     * @param dynamicDomainInterceptor DynamicDomain Interceptor
     * @param logger                   The HTTP Log Interceptor
     * @return HttpClient
     */
    public HttpClient provideHttpClient(Context context, DynamicDomainInterceptor dynamicDomainInterceptor,
        AllianceHttpLogger logger) {
        HttpClient.Builder builder = new HttpClient.Builder();
        AllianceRetrofit.setSSlAndHostNameVerifier(context, builder);
        // Set after setSSlAndHostNameVerifier, so SafeHostnameVerifier is the last verifier given
        // to the builder.
        builder.hostnameVerifier(new SafeHostnameVerifier());
        // Interceptors run in the order added, so the logger sees the request after
        // DynamicDomainInterceptor has rewritten its host and removed BASE-URL.
        builder.addInterceptor(dynamicDomainInterceptor);
        builder.addInterceptor(logger);
        // 60 * 1000 = 60000 ms, used alike for the write, read and connect timeouts.
        int timeoutMills = 60 * 1000;
        builder.writeTimeout(timeoutMills);
        builder.readTimeout(timeoutMills);
        builder.connectTimeout(timeoutMills);
        return builder.build();
    }

    /**
     * provide rest client,network restClient,Module method
     *
     * @param httpClient HttpClient
     * @param context    Application Context
     * @return RestClient
     */
    public RestClient provideRestClient(HttpClient httpClient, Context context) {
        // Same resource that DynamicDomainInterceptor falls back to when a request has no BASE-URL
        // header.
        String baseUrl = context.getResources().getString(StringResources.allianceapp_facade_server);
        // JsonConverterFactory is added before GsonConverterFactory, so it is offered JSONObject
        // types first. The RxJava3 adapter lets service methods return RxJava 3 types.
        return new RestClient.Builder().httpClient(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(JsonConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addSubmitAdapterFactory(RxJava3SubmitAdapterFactory.create())
            .build();
    }
}
