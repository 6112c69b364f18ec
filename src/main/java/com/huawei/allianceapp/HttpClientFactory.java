/*
 * Supplies an HttpClient on demand by taking a Context and three interceptors from their providers
 * and passing them to NetworkModule2.provideHttpClient. Each call to get() asks all four providers
 * for values and builds through the module again, and no client is cached in this class. The
 * module's result passes through HttpClients.checkNotNull before it is returned.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.hms.network.httpclient.HttpClient;

public final class HttpClientFactory implements Provider<HttpClient> {
    public final Provider<Context> contextProvider;

    public final NetworkModule2 module;

    public final Provider<RequestInterceptor> requestInterceptorProvider;

    public final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

    public final Provider<SessionInterceptor> sessionInterceptorProvider;

    /**
     * Parameters arrive in the order module, context, session, base URL, request, but the fields
     * are declared in a different order. When editing, match arguments to fields by name, not by
     * position.
     */
    public HttpClientFactory(NetworkModule2 module, Provider<Context> contextProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<RequestInterceptor> requestInterceptorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
        this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
        this.requestInterceptorProvider = requestInterceptorProvider;
    }

    public static HttpClientFactory create(NetworkModule2 module, Provider<Context> contextProvider, Provider<SessionInterceptor> sessionInterceptorProvider, Provider<BaseUrlInterceptor> baseUrlInterceptorProvider, Provider<RequestInterceptor> requestInterceptorProvider) {
        return new HttpClientFactory(module, contextProvider, sessionInterceptorProvider, baseUrlInterceptorProvider, requestInterceptorProvider);
    }

    /**
     * Static, so the same build step can run without a factory instance when values are already at
     * hand instead of providers.
     */
    public static HttpClient provideHttpClient(NetworkModule2 instance, Context context, SessionInterceptor sessionInterceptor, BaseUrlInterceptor baseUrlInterceptor, RequestInterceptor requestInterceptor) {
        return HttpClients.checkNotNull(instance.provideHttpClient(context, sessionInterceptor, baseUrlInterceptor, requestInterceptor));
    }

    @Override
    public HttpClient get() {
        // Java evaluates these arguments left to right, so the providers are queried in the order
        // context, session, base URL, request.
        return provideHttpClient(this.module, this.contextProvider.get(), this.sessionInterceptorProvider.get(), this.baseUrlInterceptorProvider.get(), this.requestInterceptorProvider.get());
    }
}
