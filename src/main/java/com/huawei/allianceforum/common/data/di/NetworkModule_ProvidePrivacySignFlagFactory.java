/*
 * Provider that gets a new PrivacySignFlag from the held NetworkModule on each get() through the
 * static proxy, where Preconditions rejects a null result.
 */
package com.huawei.allianceforum.common.data.di;

import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePrivacySignFlagFactory implements Provider<PrivacySignFlag> {
  public final NetworkModule module;

  public NetworkModule_ProvidePrivacySignFlagFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public PrivacySignFlag get() {
    return proxyProvidePrivacySignFlag(module);
  }

  public static NetworkModule_ProvidePrivacySignFlagFactory create(NetworkModule module) {
    return new NetworkModule_ProvidePrivacySignFlagFactory(module);
  }

  public static PrivacySignFlag proxyProvidePrivacySignFlag(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePrivacySignFlag());
  }
}
