package com.huawei.allianceforum.common.presentation.ui.activity;

import com.huawei.allianceforum.common.presentation.util.LoginManager;

import dagger.MembersInjector;

/**
 * Sets the field directly, so loginManager must stay visible to this package.
 */
public final class ForumCommonBaseWebViewActivity_MembersInjector implements MembersInjector<ForumCommonBaseWebViewActivity> {
  public static void injectSetLoginManager(final ForumCommonBaseWebViewActivity setLoginManagerInstance,
                      final LoginManager setLoginManager) {
    setLoginManagerInstance.loginManager = setLoginManager;
  }
}
