/*
 * Fills the event reporter, permission helper, login manager and view-model factory fields of a
 * ForumBaseActivity through Dagger's MembersInjector. injectMembers takes one value from each
 * stored provider per call, in that order, and hands it to the matching static inject method,
 * which writes the field directly. The static methods can also set one field on their own, without
 * the providers.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.util.ForumPermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForumBaseActivity_MembersInjector implements MembersInjector<ForumBaseActivity> {
  private final Provider<EventReporter> eventReporterProvider;

  private final Provider<ForumPermissionHelper> permissionHelperProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ForumBaseActivity_MembersInjector(Provider<EventReporter> eventReporterProvider,
      Provider<ForumPermissionHelper> permissionHelperProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.eventReporterProvider = eventReporterProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ForumBaseActivity instance) {
    // Values come from each provider on every call; whether two activities receive the same object
    // depends on the provider's scope.
    injectEventReporter(instance, eventReporterProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventReporter(ForumBaseActivity instance,
      EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }

  public static void injectPermissionHelper(ForumBaseActivity instance,
      ForumPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  // Overwrites the field with no null check, so a null login manager is stored as given.
  public static void injectLoginManager(ForumBaseActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectViewModelFactory(ForumBaseActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
