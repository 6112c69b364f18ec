/*
 * Fills the three injected fields of a PrivacySignHelper through Dagger's MembersInjector
 * contract. The providers kept from construction are read once per injectMembers call, and each
 * value is written by a static setter into the matching public field. PrivacySignHelper requests
 * injection in its constructor, so loginManager, signFlag and viewModelFactory are expected before
 * any of its methods run.
 */
package com.huawei.allianceforum.overseas.presentation.ui.privacy;

import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySignHelper_MembersInjector implements MembersInjector<PrivacySignHelper> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<PrivacySignFlag> signFlagProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PrivacySignHelper_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<PrivacySignFlag> signFlagProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.signFlagProvider = signFlagProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PrivacySignHelper instance) {
    injectLoginManager(instance, loginManagerProvider.get());
    // Each injection takes a fresh get() from signFlagProvider. Helpers share one PrivacySignFlag
    // only if that provider returns the same object.
    injectSignFlag(instance, signFlagProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectLoginManager(PrivacySignHelper instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectSignFlag(PrivacySignHelper instance, PrivacySignFlag signFlag) {
    instance.signFlag = signFlag;
  }

  public static void injectViewModelFactory(PrivacySignHelper instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
