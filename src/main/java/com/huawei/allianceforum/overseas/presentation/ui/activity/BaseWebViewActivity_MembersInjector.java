/*
 * Static helpers that each assign one dependency straight into a field of a given
 * BaseWebViewActivity: the view model factory, the event reporter or the login repository. No
 * argument is checked, so null is stored as given, and the target fields must be reachable from
 * this package.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;


public final class BaseWebViewActivity_MembersInjector {
  public static void injectViewModelFactory(
      BaseWebViewActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventReporter(
      BaseWebViewActivity instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }

  public static void injectLoginRepository(
      BaseWebViewActivity instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }
}
