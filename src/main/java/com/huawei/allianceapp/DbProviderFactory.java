/*
 * Builds a ForumDataRepository on each get() call. The ForumApi is taken from its provider at
 * once, while the ForumConfig provider is wrapped into a Lazy2 by LazyUtils.lazy and not resolved
 * here.
 */
package com.huawei.allianceapp;

import javax.inject.Provider;

public final class DbProviderFactory implements Provider<ForumDataRepository> {
  public final Provider<ForumApi> itemProvider;

  public final Provider<ForumConfig> configProvider;

  public DbProviderFactory(final Provider<ForumApi> provider, final Provider<ForumConfig> provider2) {
    this.itemProvider = provider;
    this.configProvider = provider2;
  }

  public static DbProviderFactory create(final Provider<ForumApi> provider,
      final Provider<ForumConfig> provider2) {
    return new DbProviderFactory(provider, provider2);
  }

  public static ForumDataRepository provideDb(final ForumApi forumApi, final Lazy2<ForumConfig> config) {
    return new ForumDataRepository(forumApi, config);
  }

  @Override
  public ForumDataRepository get() {
    // Nothing is cached, so each call makes a new repository and asks itemProvider for a ForumApi
    // again; configProvider.get() is never called in this method.
    return provideDb(itemProvider.get(), LazyUtils.lazy(configProvider));
  }
}
