/*
 * Starts and stops the forum module. initialize injects the login repository and the privacy-sign
 * helper, then starts both and the common module. release stops both and drops the injected
 * component.
 */
package com.huawei.allianceforum.local.presentation;

import android.app.Application;
import android.content.Context;

import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;

import java.util.Optional;

public class ForumEntry {

    public LoginRepository loginRepository;

    public PrivacySignHelper privacySignHelper;

    /**
     * 初始化方法
     */
    public void initialize(Context context) {
        if (context == null) {
            return;
        }

        // The forum's pages find the activity to show login and sign dialogs on through it.
        ActivityStack.register((Application) context.getApplicationContext());
        // Injection must come first, because both fields stay null until injectEntry fills them
        // and the next two calls use them.
        DaggerComponentManager.getInstance().getForumComponent(context).injectEntry(this);
        loginRepository.start();
        privacySignHelper.installSingleHook();

        LocalModule.initCommonModule();
    }

    /**
     * 反初始化方法
     */
    public void release() {
        // The Optional guards let release run even when initialize returned early on a null
        // context and never injected the fields.
        Optional.ofNullable(loginRepository).ifPresent(LoginRepository::clear);
        Optional.ofNullable(privacySignHelper).ifPresent(PrivacySignHelper::resetSingleHook);

        DaggerComponentManager.getInstance().clearForumComponent();
    }
}
