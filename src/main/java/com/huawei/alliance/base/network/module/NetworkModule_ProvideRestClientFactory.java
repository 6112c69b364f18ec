/*
 * Provider for the RestClient. get fetches the HttpClient and then the Context from their
 * providers and passes them, with the module, to the static provideRestClient. That method calls
 * NetworkModule.provideRestClient and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.huawei.alliance.base.network.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;

public final class NetworkModule_ProvideRestClientFactory implements Provider {
    private final Provider<Context> contextProvider;

    private final Provider<HttpClient> httpClientProvider;

    private final NetworkModule module;

    private NetworkModule_ProvideRestClientFactory(NetworkModule module1, Provider<HttpClient> httpClientProvider1, Provider<Context> contextProvider1) {
        module = module1;
        httpClientProvider = httpClientProvider1;
        contextProvider = contextProvider1;
    }

    public static RestClient provideRestClient(NetworkModule module1, HttpClient httpClient, Context context) {
        return Preconditions.checkNotNullFromProvides(module1.provideRestClient(httpClient, context));
    }

    public static NetworkModule_ProvideRestClientFactory create(NetworkModule module1, Provider<HttpClient> httpClientProvider1, Provider<Context> contextProvider1) {
        return new NetworkModule_ProvideRestClientFactory(module1, httpClientProvider1, contextProvider1);
    }

    @Override
    public RestClient get() {
        // Getting the HttpClient here runs its own provider, so this RestClient sits on whichever
        // client that provider returns for this call.
        return provideRestClient(module, httpClientProvider.get(), contextProvider.get());
    }
}
