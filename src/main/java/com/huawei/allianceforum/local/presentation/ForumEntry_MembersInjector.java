/*
 * Static helpers that write a LoginRepository and a PrivacySignHelper directly into fields of an
 * existing ForumEntry, so the caller supplies both objects and chooses when they are set.
 */
package com.huawei.allianceforum.local.presentation;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;


public final class ForumEntry_MembersInjector {
    public static void injectLoginRepository(ForumEntry instance, LoginRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static void injectPrivacySignHelper(ForumEntry instance, PrivacySignHelper privacySignHelper) {
        instance.privacySignHelper = privacySignHelper;
    }
}
