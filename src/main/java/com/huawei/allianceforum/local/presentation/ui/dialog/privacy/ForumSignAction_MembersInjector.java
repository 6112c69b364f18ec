package com.huawei.allianceforum.local.presentation.ui.dialog.privacy;

import com.huawei.allianceforum.common.presentation.util.LoginManager;

import dagger.MembersInjector;

/**
 * Dagger calls these static setters; the fields must stay non-private for them to be assigned.
 */
public final class ForumSignAction_MembersInjector implements MembersInjector<ForumSignAction> {
  public static void injectLoginManager(ForumSignAction instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectPrivacySignHelper(ForumSignAction instance,
      PrivacySignHelper privacySignHelper) {
    instance.privacySignHelper = privacySignHelper;
  }
}
