/*
 * Builds an OkHttpClient by pulling a Context, a DynamicDomainInterceptor and an
 * AllianceHttpLogger from three uh2 providers and handing them to
 * NetworkModule.provideOkHttpClient. get() resolves every provider at call time and delegates to
 * the static provideOkHttpClient. That method asks the module for the client, calls id2.c with it
 * and returns the same reference. No client is cached here, so each get() asks the module again.
 */
package com.huawei.alliance.base.network.module;

import android.content.Context;

import com.huawei.alliance.base.network.interceptor.AllianceHttpLogger;
import com.huawei.alliance.base.network.interceptor.DynamicDomainInterceptor;
import com.huawei.allianceapp.id2;
import com.huawei.allianceapp.uh2;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements uh2 {
    public final uh2<Context> contextProvider;

    public final uh2<DynamicDomainInterceptor> dynamicDomainInterceptorProvider;

    public final uh2<AllianceHttpLogger> loggerProvider;

    public final NetworkModule module;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule networkModule, uh2<Context> contextProvider, uh2<DynamicDomainInterceptor> dynamicDomainInterceptorProvider, uh2<AllianceHttpLogger> loggerProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
        this.dynamicDomainInterceptorProvider = dynamicDomainInterceptorProvider;
        this.loggerProvider = loggerProvider;
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule networkModule, uh2<Context> contextProvider, uh2<DynamicDomainInterceptor> dynamicDomainInterceptorProvider, uh2<AllianceHttpLogger> loggerProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(networkModule, contextProvider, dynamicDomainInterceptorProvider, loggerProvider);
    }

    /**
     * Can be used without a factory instance when the caller already holds the module and all
     * three dependencies.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, Context context, DynamicDomainInterceptor dynamicDomainInterceptor, AllianceHttpLogger allianceHttpLogger) {
        OkHttpClient okHttpClient = networkModule.provideOkHttpClient(context, dynamicDomainInterceptor, allianceHttpLogger);
        id2.c(okHttpClient);
        return okHttpClient;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates these arguments left to right, so the providers are read in the order
        // context, interceptor, logger.
        return provideOkHttpClient(this.module, this.contextProvider.get(), this.dynamicDomainInterceptorProvider.get(), this.loggerProvider.get());
    }
}
