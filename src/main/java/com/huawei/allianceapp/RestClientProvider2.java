/*
 * Provider that builds a new HttpConfig on each get(). It takes a RestClient from the injected
 * provider, passes it to the module's createHttpConfig, and runs the result through
 * ProvisionChecks.checkProvided.
 */
package com.huawei.allianceapp;

import com.huawei.hms.network.restclient.RestClient;
import javax.inject.Provider;

public final class RestClientProvider2 implements Provider {
    public final RestModule module;

    public final Provider<RestClient> restClientProvider;

    public RestClientProvider2(RestModule module, Provider<RestClient> restClientProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
    }

    public static RestClientProvider2 create(RestModule module, Provider<RestClient> restClientProvider) {
        return new RestClientProvider2(module, restClientProvider);
    }

    public static HttpConfig provideService(RestModule instance, RestClient restClient) {
        return ProvisionChecks.checkProvided(instance.createHttpConfig(restClient));
    }

    @Override
    public HttpConfig get() {
        // The RestClient provider is queried on every call, and neither the client nor the config
        // is stored here.
        return provideService(module, restClientProvider.get());
    }
}
