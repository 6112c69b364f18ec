/*
 * Static setters that assign ForumSignAction's LoginManager and PrivacySignHelper fields for
 * dependency injection; loginManager has to be set before signIfNeeded reads it.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog.privacy;

import com.huawei.allianceforum.common.presentation.util.LoginManager;


public final class ForumSignAction_MembersInjector {
  public static void injectLoginManager(ForumSignAction instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectPrivacySignHelper(ForumSignAction instance,
      PrivacySignHelper privacySignHelper) {
    instance.privacySignHelper = privacySignHelper;
  }
}
