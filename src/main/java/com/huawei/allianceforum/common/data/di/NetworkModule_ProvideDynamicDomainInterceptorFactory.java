/*
 * Provider that asks the held NetworkModule for a new DynamicDomainInterceptor on every get()
 * call. get delegates to the static proxy, which calls provideDynamicDomainInterceptor and lets
 * Preconditions reject a null result.
 */
package com.huawei.allianceforum.common.data.di;

import com.huawei.allianceforum.common.data.source.remote.interceptor.DynamicDomainInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDynamicDomainInterceptorFactory implements Provider<DynamicDomainInterceptor> {
  public final NetworkModule module;

  public NetworkModule_ProvideDynamicDomainInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DynamicDomainInterceptor get() {
    return proxyProvideDynamicDomainInterceptor(module);
  }

  public static NetworkModule_ProvideDynamicDomainInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDynamicDomainInterceptorFactory(module);
  }

  /**
   * Lets a caller that already holds the module get an interceptor without a Provider instance.
   */
  public static DynamicDomainInterceptor proxyProvideDynamicDomainInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicDomainInterceptor());
  }
}
