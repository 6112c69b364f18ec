/*
 * Supplies PrivacySignHelper objects as a javax.inject.Provider. Each get() pulls a LoginManager,
 * ViewModelFactory and PrivacySignFlag from the stored providers and passes them to
 * PresenterModule.providePrivacySignHelper, which builds a new helper on every call. The static
 * create method wraps the constructor. proxyProvidePrivacySignHelper lets a caller that already
 * holds the three dependencies call the module directly, with the same null check.
 */
package com.huawei.allianceforum.local.presentation.di.module;

import com.huawei.allianceforum.common.data.source.remote.interceptor.PrivacySignFlag;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePrivacySignHelperFactory implements Provider<PrivacySignHelper> {
  public final PresenterModule module;
  public final Provider<LoginManager> loginManagerProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<PrivacySignFlag> privacySignFlagProvider;

  public PresenterModule_ProvidePrivacySignHelperFactory(PresenterModule module,
      Provider<LoginManager> loginManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrivacySignFlag> privacySignFlagProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.privacySignFlagProvider = privacySignFlagProvider;
  }

  @Override
  public PrivacySignHelper get() {
    // All three providers are asked again on each call, so this class caches neither the helper
    // nor its dependencies; any reuse depends on the providers passed in.
    return proxyProvidePrivacySignHelper(module, loginManagerProvider.get(), viewModelFactoryProvider.get(), privacySignFlagProvider.get());
  }

  public static PresenterModule_ProvidePrivacySignHelperFactory create(PresenterModule module,
      Provider<LoginManager> loginManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrivacySignFlag> privacySignFlagProvider) {
    return new PresenterModule_ProvidePrivacySignHelperFactory(module, loginManagerProvider, viewModelFactoryProvider, privacySignFlagProvider);
  }

  public static PrivacySignHelper proxyProvidePrivacySignHelper(PresenterModule instance,
      LoginManager loginManager, ViewModelFactory viewModelFactory, PrivacySignFlag flag) {
    // checkNotNullFromProvides turns a null result from the module method into an immediate
    // NullPointerException instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePrivacySignHelper(loginManager, viewModelFactory, flag));
  }
}
