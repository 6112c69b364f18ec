/*
 * Static setters that a dependency-injection component uses to fill a ForumBaseDialogFragment's
 * permission helper and view-model factory fields; each one only assigns its argument to the
 * matching field, with no checks.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import com.huawei.allianceforum.local.presentation.ViewModelFactory;
import com.huawei.allianceforum.local.presentation.util.ForumPermissionHelper;


public final class ForumBaseDialogFragment_MembersInjector {
  public static void injectPermissionHelper(ForumBaseDialogFragment instance,
      ForumPermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectViewModelFactory(ForumBaseDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
