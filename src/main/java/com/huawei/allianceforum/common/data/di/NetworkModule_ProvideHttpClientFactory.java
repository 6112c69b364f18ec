/*
 * Provider that builds an HttpClient from the held NetworkModule and four dependency providers. On
 * each get() it resolves the context and the three interceptors, then passes them to
 * provideHttpClient through the static proxy, where Preconditions rejects a null client. Nothing
 * is cached, so each get() builds a new client with its own TLS setup.
 */
package com.huawei.allianceforum.common.data.di;

import android.content.Context;

import com.huawei.allianceforum.common.data.source.remote.interceptor.AgreementInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.DynamicDomainInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.hms.network.httpclient.HttpClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHttpClientFactory implements Provider<HttpClient> {
  public final NetworkModule module;

  /**
   * Supplies the Context that provideHttpClient needs for its TLS setup.
   */
  public final Provider<Context> contextProvider;

  /**
   * Each get() takes a new header interceptor from here.
   */
  public final Provider<HeaderModificationInterceptor> headerModificationInterceptorProvider;

  public final Provider<DynamicDomainInterceptor> dynamicDomainInterceptorProvider;

  public final Provider<AgreementInterceptor> agreementInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<HeaderModificationInterceptor> headerModificationInterceptorProvider,
      Provider<DynamicDomainInterceptor> dynamicDomainInterceptorProvider,
      Provider<AgreementInterceptor> agreementInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.headerModificationInterceptorProvider = headerModificationInterceptorProvider;
    this.dynamicDomainInterceptorProvider = dynamicDomainInterceptorProvider;
    this.agreementInterceptorProvider = agreementInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Providers are resolved in the order header, dynamic domain, agreement, matching the
    // parameter list, while provideHttpClient registers the interceptors in the reverse order,
    // agreement first.
    return proxyProvideHttpClient(module, contextProvider.get(), headerModificationInterceptorProvider.get(), dynamicDomainInterceptorProvider.get(), agreementInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<HeaderModificationInterceptor> headerModificationInterceptorProvider,
      Provider<DynamicDomainInterceptor> dynamicDomainInterceptorProvider,
      Provider<AgreementInterceptor> agreementInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, contextProvider, headerModificationInterceptorProvider, dynamicDomainInterceptorProvider, agreementInterceptorProvider);
  }

  /**
   * Lets callers that already hold every dependency build the client without a Provider.
   */
  public static HttpClient proxyProvideHttpClient(NetworkModule instance, Context context,
      HeaderModificationInterceptor headerModificationInterceptor,
      DynamicDomainInterceptor dynamicDomainInterceptor,
      AgreementInterceptor agreementInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(context, headerModificationInterceptor, dynamicDomainInterceptor, agreementInterceptor));
  }
}
