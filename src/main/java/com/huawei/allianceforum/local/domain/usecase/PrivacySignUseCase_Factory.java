/*
 * Produces PrivacySignUseCase instances for the Provider contract, backed by a provider of the
 * common PrivacySignRepository.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.common.domain.repository.PrivacySignRepository;

import javax.inject.Provider;

public final class PrivacySignUseCase_Factory implements Provider<PrivacySignUseCase> {
  public final Provider<PrivacySignRepository> repositoryProvider;

  public PrivacySignUseCase_Factory(Provider<PrivacySignRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrivacySignUseCase get() {
    // The repository is looked up at call time, not when the factory is created, and each call
    // returns a new object.
    return newInstance(repositoryProvider.get());
  }

  public static PrivacySignUseCase_Factory create(
      Provider<PrivacySignRepository> repositoryProvider) {
    return new PrivacySignUseCase_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider for an already obtained repository.
   */
  public static PrivacySignUseCase newInstance(PrivacySignRepository repository) {
    return new PrivacySignUseCase(repository);
  }
}
