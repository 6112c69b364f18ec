/*
 * Wires ContextModule and NetworkModule into providers and injects a RestClient into
 * AllianceRetrofit. Builder requires a ContextModule and creates a default NetworkModule when none
 * was set. NetComponentImpl then builds a provider chain in dependency order: context, interceptor
 * and logger feed the HttpClient, which feeds the RestClient. Each provider is wrapped in
 * DoubleCheck, so within one component instance every dependency is created once and reused.
 */
package com.huawei.alliance.base.network.component;

import android.content.Context;

import com.huawei.alliance.base.network.api.AllianceRetrofit;
import com.huawei.alliance.base.network.api.AllianceRetrofit_MembersInjector;
import com.huawei.alliance.base.network.interceptor.AllianceHttpLogger;
import com.huawei.alliance.base.network.interceptor.DynamicDomainInterceptor;
import com.huawei.alliance.base.network.module.ContextModule;
import com.huawei.alliance.base.network.module.ContextModule_ProvideContextFactory;
import com.huawei.alliance.base.network.module.NetworkModule;
import com.huawei.alliance.base.network.module.NetworkModule_ProvideAllianceHttpLoggerFactory;
import com.huawei.alliance.base.network.module.NetworkModule_ProvideDynamicDomainInterceptorFactory;
import com.huawei.alliance.base.network.module.NetworkModule_ProvideHttpClientFactory;
import com.huawei.alliance.base.network.module.NetworkModule_ProvideRestClientFactory;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNetComponent {
    private DaggerNetComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ContextModule contextModule;

        private NetworkModule networkModule;

        private Builder() {
        }

        public Builder contextModule(ContextModule contextModule) {
            // Null is rejected here, when the module is set, rather than later at build time.
            this.contextModule =  Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule =  Preconditions.checkNotNull(networkModule);
            return this;
        }

        public NetComponent build() {
            // Throws if contextModule was never supplied, because the HttpClient and RestClient
            // providers depend on a context.
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            // NetworkModule is optional for callers; AllianceRetrofit.init relies on this default.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new NetComponentImpl(contextModule, networkModule);
        }
    }

    public static final class NetComponentImpl implements NetComponent {
        public final NetComponentImpl self = this;

        public Provider<HttpClient> httpClientProvider;

        public Provider<Context> contextProvider;

        public Provider<DynamicDomainInterceptor> dynamicDomainInterceptorProvider;

        public Provider<AllianceHttpLogger> allianceHttpLoggerProvider;

        public Provider<RestClient> restClientProvider;

        public NetComponentImpl(ContextModule contextModuleParam, NetworkModule networkModuleParam) {
            initialize(contextModuleParam, networkModuleParam);
        }

        /**
         * Order matters: each create call receives providers assigned on earlier lines, so moving
         * the httpClient or restClient line above its inputs would pass null providers.
         */
        public final void initialize(final ContextModule contextModuleParam, final NetworkModule networkModuleParam) {
            this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
            this.dynamicDomainInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideDynamicDomainInterceptorFactory.create(networkModuleParam));
            this.allianceHttpLoggerProvider = DoubleCheck.provider(NetworkModule_ProvideAllianceHttpLoggerFactory.create(networkModuleParam));
            this.httpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, contextProvider, dynamicDomainInterceptorProvider, allianceHttpLoggerProvider));
            this.restClientProvider = DoubleCheck.provider(NetworkModule_ProvideRestClientFactory.create(networkModuleParam, httpClientProvider, contextProvider));
        }

        public final AllianceRetrofit injectRetrofit(AllianceRetrofit instance) {
            // The first get() runs the whole chain (context, interceptor, logger, HttpClient,
            // RestClient); later calls on the same component return the cached client.
            AllianceRetrofit_MembersInjector.injectMRestClient(instance, restClientProvider.get());
            return instance;
        }

        @Override
        public void inject(AllianceRetrofit retrofit) {
            injectRetrofit(retrofit);
        }
    }
}
