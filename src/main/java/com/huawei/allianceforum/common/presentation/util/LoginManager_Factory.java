/*
 * Supplies LoginManager instances for injection. get() creates a manager with the no-arg
 * constructor and then sets its repository field from the provider.
 */
package com.huawei.allianceforum.common.presentation.util;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;

import javax.inject.Provider;

public final class LoginManager_Factory implements Provider {
  public final Provider<LoginRepository> repositoryProvider;

  public LoginManager_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginManager get() {
    LoginManager instance = newInstance();
    // The repository is set after construction, so any manager made through newInstance alone has
    // a null repository until it is injected.
    LoginManager_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LoginManager_Factory create(Provider<LoginRepository> repositoryProvider) {
    return new LoginManager_Factory(repositoryProvider);
  }

  public static LoginManager newInstance() {
    return new LoginManager();
  }
}
