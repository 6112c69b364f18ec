/*
 * Supplies a RestClient on each get by taking current values from the HTTP client and context
 * providers and passing them to the module's provideRestClient. The result goes through
 * HttpClients.requireNonNull before it is returned. create and the constructor build the same kind
 * of instance.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import javax.inject.Provider;

public final class RestClientProvider implements Provider {
  public final NetworkModule2 module;

  public final Provider<HttpClient> httpClientProvider;

  public final Provider<Context> contextProvider;

  public RestClientProvider(NetworkModule2 module, Provider<HttpClient> httpClientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestClient get()
   {
    // Both providers are queried on every call, so whether client or context instances are shared
    // between calls depends on those providers.
    return provideRestClient(module,httpClientProvider.get(),contextProvider.get());
  }

  public static RestClientProvider create(NetworkModule2 module,
      Provider<HttpClient> httpClientProvider, Provider<Context> contextProvider) {
    return new RestClientProvider(module, httpClientProvider, contextProvider);
  }

  public static RestClient provideRestClient(NetworkModule2 instance, HttpClient httpClient,
      Context context) {
    return HttpClients.requireNonNull(instance.provideRestClient(httpClient, context));
  }
}
