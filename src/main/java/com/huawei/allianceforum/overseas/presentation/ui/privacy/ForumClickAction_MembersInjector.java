/*
 * Sets loginManager and viewModelFactory on a ForumClickAction through Dagger's MembersInjector
 * contract. Each Provider is read once per injectMembers call, and the value is written to the
 * public field by a static setter. ForumClickAction requests injection from its constructor, so
 * both fields are expected before start() calls runWithLogin.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumClickAction_MembersInjector implements MembersInjector<ForumClickAction> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ForumClickAction_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ForumClickAction instance) {
    // loginManager is set before viewModelFactory, and nothing here depends on that order.
    injectLoginManager(instance, loginManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectLoginManager(ForumClickAction instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectViewModelFactory(ForumClickAction instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
