/*
 * Supplies the activity's loginManager by writing the field directly on the given instance, so
 * that field must stay visible to this package.
 */
package com.huawei.allianceforum.common.presentation.ui.activity;

import com.huawei.allianceforum.common.presentation.util.LoginManager;


public final class ForumCommonBaseWebViewActivity_MembersInjector {
  public static void injectSetLoginManager(final ForumCommonBaseWebViewActivity setLoginManagerInstance,
                      final LoginManager setLoginManager) {
    setLoginManagerInstance.loginManager = setLoginManager;
  }
}
