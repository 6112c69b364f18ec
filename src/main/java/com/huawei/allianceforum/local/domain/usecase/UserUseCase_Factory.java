/*
 * Builds UserUseCase objects behind javax.inject Provider, fetching a UserRepository from the
 * wrapped provider at each request.
 */
package com.huawei.allianceforum.local.domain.usecase;

import com.huawei.allianceforum.local.domain.repository.UserRepository;

import javax.inject.Provider;

public final class UserUseCase_Factory implements Provider<UserUseCase> {
  public final Provider<UserRepository> repositoryProvider;

  public UserUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserUseCase get() {
    // Returns a new UserUseCase per call; the factory itself keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static UserUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UserUseCase_Factory(repositoryProvider);
  }

  /**
   * Wraps a supplied repository directly, without a provider.
   */
  public static UserUseCase newInstance(UserRepository repository) {
    return new UserUseCase(repository);
  }
}
