/*
 * Assigns six dependencies to a ForumBaseFragment through Dagger's MembersInjector contract.
 * Providers captured at construction are queried once per injectMembers call. Each result is
 * written straight into the fragment's field by the static setter of the same name. The setters
 * write package-visible fields, which is why this class sits in the fragment's package.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.FirstDataCacheManager;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.util.DataUpdater;
import com.huawei.allianceforum.overseas.presentation.util.ForumPermissionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumBaseFragment_MembersInjector implements MembersInjector<ForumBaseFragment> {
  private final Provider<DataUpdater> dataUpdaterProvider;

  private final Provider<EventReporter> eventReporterProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<FirstDataCacheManager> firstDataCacheManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ForumPermissionHelper> permissionHelperProvider;

  /**
   * Keeps the providers rather than resolved values, so each later injectMembers call obtains its
   * values anew.
   */
  public ForumBaseFragment_MembersInjector(Provider<DataUpdater> dataUpdaterProvider,
      Provider<EventReporter> eventReporterProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<FirstDataCacheManager> firstDataCacheManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ForumPermissionHelper> permissionHelperProvider) {
    this.dataUpdaterProvider = dataUpdaterProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firstDataCacheManagerProvider = firstDataCacheManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public void injectMembers(ForumBaseFragment instance) {
    // Fields are set in declaration order, and a provider that throws stops the sequence, leaving
    // the later fields such as permissionHelper unset.
    injectDataUpdater(instance, dataUpdaterProvider.get());
    injectEventReporter(instance, eventReporterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirstDataCacheManager(instance, firstDataCacheManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance or the other five providers.
   */
  public static void injectDataUpdater(ForumBaseFragment instance, DataUpdater dataUpdater) {
    instance.dataUpdater = dataUpdater;
  }

  public static void injectEventReporter(ForumBaseFragment instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }

  public static void injectViewModelFactory(ForumBaseFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes whatever it is given, null included, since no check is made here.
   */
  public static void injectFirstDataCacheManager(ForumBaseFragment instance,
      FirstDataCacheManager firstDataCacheManager) {
    instance.firstDataCacheManager = firstDataCacheManager;
  }

  public static void injectLoginManager(ForumBaseFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectPermissionHelper(ForumBaseFragment instance,
      ForumPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
