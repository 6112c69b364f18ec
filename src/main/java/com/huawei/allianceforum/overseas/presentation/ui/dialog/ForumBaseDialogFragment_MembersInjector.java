/*
 * Fills the three injected fields of a ForumBaseDialogFragment through Dagger's MembersInjector
 * contract. The constructor stores one Provider per field. injectMembers pulls a value from each
 * provider in turn and hands it to the matching static setter, which writes the field directly, so
 * those fields must be visible within this package. The static setters can also be called on their
 * own to set a single field.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.util.ForumPermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumBaseDialogFragment_MembersInjector implements MembersInjector<ForumBaseDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ForumPermissionHelper> permissionHelperProvider;

  public ForumBaseDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ForumPermissionHelper> permissionHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public void injectMembers(ForumBaseDialogFragment instance) {
    // get() is called on every injection, so whether fragments share instances depends on the
    // scope behind each Provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectViewModelFactory(ForumBaseDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginManager(ForumBaseDialogFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectPermissionHelper(ForumBaseDialogFragment instance,
      ForumPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
