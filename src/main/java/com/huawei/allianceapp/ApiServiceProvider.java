/*
 * Builds an ApiService from two injected providers. Each get call pulls a fresh HttpConfig. It
 * does not resolve the component provider: LazyUtils.toLazy wraps it, and the service receives it
 * as a Lazy2. create and newInstance are static shortcuts that build the provider or the service
 * directly.
 */
package com.huawei.allianceapp;

public final class ApiServiceProvider implements ValueProvider<ApiService> {
    private final ValueProvider<HttpConfig> httpConfigProvider;

    private final ValueProvider<ServiceComponent> componentProvider;

    public ApiServiceProvider(ValueProvider<HttpConfig> provider, ValueProvider<ServiceComponent> provider2) {
        this.httpConfigProvider = provider;
        this.componentProvider = provider2;
    }

    public static ApiServiceProvider create(ValueProvider<HttpConfig> provider,
            ValueProvider<ServiceComponent> provider2) {
        return new ApiServiceProvider(provider, provider2);
    }

    public static ApiService newInstance(HttpConfig httpConfig,
            Lazy2<ServiceComponent> lazy) {
        return new ApiService(httpConfig, lazy);
    }

    @Override
    public ApiService get() {
        return newInstance(this.httpConfigProvider.get(),
                LazyUtils.toLazy(this.componentProvider));
    }
}
