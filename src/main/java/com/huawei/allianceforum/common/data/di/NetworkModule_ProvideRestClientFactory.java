/*
 * Provider that builds a RestClient from the held NetworkModule, an HttpClient provider and a
 * Context provider. Each get() resolves the HttpClient first and the Context second, then calls
 * provideRestClient through the static proxy, where Preconditions rejects a null result.
 */
package com.huawei.allianceforum.common.data.di;

import android.content.Context;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRestClientFactory implements Provider<RestClient> {
  public final NetworkModule module;

  /**
   * If this is the HttpClient factory, each RestClient gets its own newly built HttpClient.
   */
  public final Provider<HttpClient> httpClientProvider;

  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideRestClientFactory(NetworkModule module,
      Provider<HttpClient> httpClientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RestClient get() {
    return proxyProvideRestClient(module, httpClientProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideRestClientFactory create(NetworkModule module,
      Provider<HttpClient> httpClientProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideRestClientFactory(module, httpClientProvider, contextProvider);
  }

  public static RestClient proxyProvideRestClient(NetworkModule instance, HttpClient httpClient,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestClient(httpClient, context));
  }
}
