/*
 * Fills the view-model factory, login repository and privacy-sign helper fields of a
 * BaseWebViewActivity through Dagger's MembersInjector. injectMembers takes one value from each
 * stored provider per call, in that order, and hands it to the matching static inject method,
 * which writes the field directly. The static methods can also set a single field on their own,
 * without the providers.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseWebViewActivity_MembersInjector implements MembersInjector<BaseWebViewActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PrivacySignHelper> privacySignHelperProvider;

  public BaseWebViewActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PrivacySignHelper> privacySignHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.privacySignHelperProvider = privacySignHelperProvider;
  }

  @Override
  public void injectMembers(BaseWebViewActivity instance) {
    // Each provider is asked anew on every injection, so whether two activities share one object
    // depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectPrivacySignHelper(instance, privacySignHelperProvider.get());
  }

  // Overwrites the field with no null check, so a null argument is stored as given.
  public static void injectViewModelFactory(BaseWebViewActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginRepository(BaseWebViewActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectPrivacySignHelper(BaseWebViewActivity instance,
      PrivacySignHelper privacySignHelper) {
    instance.privacySignHelper = privacySignHelper;
  }
}
