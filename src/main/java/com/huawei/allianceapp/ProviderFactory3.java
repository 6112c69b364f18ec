/*
 * Supplies a SessionInterceptor on each get() call. It resolves an AgreementStore from its
 * provider and passes it to the module's provideTokenInterceptor. The static create and
 * provideFrom methods give the same construction without an instance, and a null result from the
 * module is rejected.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProviderFactory3 implements Provider<SessionInterceptor> {
  public final NetworkModule2 factory;

  public final Provider<AgreementStore> provider;

  public ProviderFactory3(final NetworkModule2 module, final Provider<AgreementStore> provider) {
    this.factory = module;
    this.provider = provider;
  }

  public static ProviderFactory3 create(final NetworkModule2 module, final Provider<AgreementStore> provider) {
    return new ProviderFactory3(module, provider);
  }

  public static SessionInterceptor provideFrom(final NetworkModule2 instance, final AgreementStore provider) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if provideTokenInterceptor
    // returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInterceptor(provider));
  }

  @Override
  public SessionInterceptor get() {
    return provideFrom(factory, provider.get());
  }
}
