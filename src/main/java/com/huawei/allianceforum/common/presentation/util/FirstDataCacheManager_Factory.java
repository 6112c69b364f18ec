/*
 * Supplies FirstDataCacheManager instances for injection by pairing a context provider with a
 * LoginManager provider. get() asks both providers for a value and builds a new manager each time;
 * the static create and newInstance methods let callers build the factory or a manager directly
 * without going through get().
 */
package com.huawei.allianceforum.common.presentation.util;

import android.content.Context;

import javax.inject.Provider;

public final class FirstDataCacheManager_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<LoginManager> loginManagerProvider;

  public FirstDataCacheManager_Factory(Provider<Context> contextProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.contextProvider = contextProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public FirstDataCacheManager get() {
    // The providers are queried on every get(), so each manager gets whatever context and
    // LoginManager they return at that moment.
    return newInstance(contextProvider.get(), loginManagerProvider.get());
  }

  public static FirstDataCacheManager_Factory create(Provider<Context> contextProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new FirstDataCacheManager_Factory(contextProvider, loginManagerProvider);
  }

  public static FirstDataCacheManager newInstance(Context context, LoginManager loginManager) {
    return new FirstDataCacheManager(context, loginManager);
  }
}
