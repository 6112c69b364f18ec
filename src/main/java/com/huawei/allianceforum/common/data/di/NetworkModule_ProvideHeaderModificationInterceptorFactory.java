/*
 * Provider that builds a HeaderModificationInterceptor from the held NetworkModule and a
 * PrivacySignFlag taken from the injected provider. Each get() asks that provider for a flag again
 * and passes it to provideHeaderModificationInterceptor through the static proxy, where
 * Preconditions rejects a null interceptor.
 */
package com.huawei.allianceforum.common.data.di;

import com.huawei.allianceforum.common.data.source.remote.interceptor.HeaderModificationInterceptor;
import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideHeaderModificationInterceptorFactory implements Provider<HeaderModificationInterceptor> {
  public final NetworkModule module;

  /**
   * Whether each interceptor gets its own flag or a shared one depends on what this provider
   * returns; the PrivacySignFlag factory creates a new flag per call.
   */
  public final Provider<PrivacySignFlag> privacySignFlagProvider;

  public NetworkModule_ProvideHeaderModificationInterceptorFactory(NetworkModule module,
      Provider<PrivacySignFlag> privacySignFlagProvider) {
    this.module = module;
    this.privacySignFlagProvider = privacySignFlagProvider;
  }

  @Override
  public HeaderModificationInterceptor get() {
    return proxyProvideHeaderModificationInterceptor(module, privacySignFlagProvider.get());
  }

  public static NetworkModule_ProvideHeaderModificationInterceptorFactory create(NetworkModule module,
      Provider<PrivacySignFlag> privacySignFlagProvider) {
    return new NetworkModule_ProvideHeaderModificationInterceptorFactory(module, privacySignFlagProvider);
  }

  public static HeaderModificationInterceptor proxyProvideHeaderModificationInterceptor(NetworkModule instance,
      PrivacySignFlag privacySignFlag) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderModificationInterceptor(privacySignFlag));
  }
}
