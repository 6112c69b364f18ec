/*
 * Static helpers that each write one dependency into a field of a given ForumBaseActivity: the
 * view model factory, event reporter, login manager, permission helper and data updater. Each call
 * touches only its own field, so the calls can run in any order, and a later call for the same
 * field replaces the earlier value. No argument is checked, and the target fields must be
 * reachable from this package.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;
import com.huawei.allianceforum.overseas.presentation.util.DataUpdater;
import com.huawei.allianceforum.overseas.presentation.util.ForumPermissionHelper;


public final class ForumBaseActivity_MembersInjector {
  public static void injectViewModelFactory(
      ForumBaseActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEventReporter(
      ForumBaseActivity instance, EventReporter eventReporter) {
    instance.eventReporter = eventReporter;
  }

  public static void injectLoginManager(ForumBaseActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectForumPermissionHelper(
      ForumBaseActivity instance, ForumPermissionHelper forumPermissionHelper) {
    instance.forumPermissionHelper = forumPermissionHelper;
  }

  public static void injectDataUpdater(ForumBaseActivity instance, DataUpdater dataUpdater) {
    instance.dataUpdater = dataUpdater;
  }
}
