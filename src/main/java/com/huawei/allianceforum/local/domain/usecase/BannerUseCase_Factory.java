/*
 * Builds BannerUseCase objects behind the javax.inject Provider interface from a provider of
 * BannerRepository.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.BannerRepository;

import javax.inject.Provider;

public final class BannerUseCase_Factory implements Provider<BannerUseCase> {
  public final Provider<BannerRepository> providerProvider;

  public BannerUseCase_Factory(Provider<BannerRepository> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public BannerUseCase get() {
    // The repository provider is queried on every call, so each get yields a new BannerUseCase,
    // never a shared one.
    return newInstance(providerProvider.get());
  }

  public static BannerUseCase_Factory create(Provider<BannerRepository> providerProvider) {
    return new BannerUseCase_Factory(providerProvider);
  }

  /**
   * Used when a repository is already in hand.
   */
  public static BannerUseCase newInstance(BannerRepository repository) {
    return new BannerUseCase(repository);
  }
}
