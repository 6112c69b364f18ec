/*
 * A dagger MembersInjector that fills in the repository field of an already-built LoginManager
 * from a provider.
 */
package com.huawei.allianceforum.common.presentation.util;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginManager_MembersInjector implements MembersInjector<LoginManager> {
  private final Provider<LoginRepository> repositoryProvider;

  public LoginManager_MembersInjector(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(LoginManager instance) {
    // A fresh value is taken from the provider for each injected instance.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LoginManager instance, LoginRepository repository) {
    // Direct field assignment, which is why the repository field cannot be private.
    instance.repository = repository;
  }
}
