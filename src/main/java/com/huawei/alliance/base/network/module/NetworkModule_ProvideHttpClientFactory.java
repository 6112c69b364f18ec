/*
 * Provider that builds an HttpClient through NetworkModule.provideHttpClient. It holds the module
 * and three providers rather than their values. get asks each provider for its value at call time,
 * in the order context, interceptor, logger. It then hands them to the static provideHttpClient,
 * which rejects a null client through Preconditions.checkNotNullFromProvides.
 */
package com.huawei.alliance.base.network.module;

import android.content.Context;

import com.huawei.alliance.base.network.interceptor.AllianceHttpLogger;
import com.huawei.alliance.base.network.interceptor.DynamicDomainInterceptor;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.huawei.hms.network.httpclient.HttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Provider {
    private final Provider<Context> contextProvider;

    private final NetworkModule module;

    private final Provider<DynamicDomainInterceptor> dynamicDomainInterceptorProvider;

    private final Provider<AllianceHttpLogger> loggerProvider;

    /**
     * Parameter order differs from the field declaration order; create passes its arguments
     * through in the same order.
     */
    private NetworkModule_ProvideHttpClientFactory(NetworkModule module1, Provider<Context> contextProvider1, Provider<DynamicDomainInterceptor> dynamicDomainInterceptorProvider1, Provider<AllianceHttpLogger> loggerProvider1) {
        module = module1;
        contextProvider = contextProvider1;
        dynamicDomainInterceptorProvider = dynamicDomainInterceptorProvider1;
        loggerProvider = loggerProvider1;
    }

    public static HttpClient provideHttpClient(NetworkModule module1, Context context, DynamicDomainInterceptor dynamicDomainInterceptor, AllianceHttpLogger logger) {
        return Preconditions.checkNotNullFromProvides(module1.provideHttpClient(context, dynamicDomainInterceptor, logger));
    }

    public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module1, Provider<Context> contextProvider1, Provider<DynamicDomainInterceptor> dynamicDomainInterceptorProvider1, Provider<AllianceHttpLogger> loggerProvider1) {
        return new NetworkModule_ProvideHttpClientFactory(module1, contextProvider1, dynamicDomainInterceptorProvider1, loggerProvider1);
    }

    @Override
    public HttpClient get() {
        // Each get calls the module again, and provideHttpClient makes a fresh builder each time,
        // so repeated calls give separate clients unless something above caches them.
        return provideHttpClient(module, contextProvider.get(), dynamicDomainInterceptorProvider.get(), loggerProvider.get());
    }
}
