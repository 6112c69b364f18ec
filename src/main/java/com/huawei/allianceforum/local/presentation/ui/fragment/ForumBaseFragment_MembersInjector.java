/*
 * Static setters that a dependency-injection component uses to fill ForumBaseFragment's event
 * reporter, login manager, privacy sign helper and view-model factory fields. Each setter only
 * assigns its argument to the matching field, with no null checks and no required order between
 * them.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;


public final class ForumBaseFragment_MembersInjector {
  public static void injectEventReporter(ForumBaseFragment instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }

  public static void injectLoginManager(ForumBaseFragment instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectPrivacySignHelper(ForumBaseFragment instance,
      PrivacySignHelper privacySignHelper) {
    instance.privacySignHelper = privacySignHelper;
  }

  public static void injectViewModelFactory(ForumBaseFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
