/*
 * Provider that asks the held NetworkModule for a new AgreementInterceptor on every get() call.
 * get delegates to the static proxy method, which calls provideAgreementInterceptor and lets
 * Preconditions reject a null result.
 */
package com.huawei.allianceforum.common.data.di;

import com.huawei.allianceforum.common.data.source.remote.interceptor.AgreementInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAgreementInterceptorFactory implements Provider<AgreementInterceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvideAgreementInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AgreementInterceptor get() {
    return proxyProvideAgreementInterceptor(module);
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static NetworkModule_ProvideAgreementInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAgreementInterceptorFactory(module);
  }

  public static AgreementInterceptor proxyProvideAgreementInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementInterceptor());
  }
}
