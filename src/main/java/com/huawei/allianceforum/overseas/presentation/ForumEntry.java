/*
 * Starts and stops the forum module for the host app. initForum registers the activity stack,
 * injects the login repository and view model factory through Dagger, starts the repository and
 * then listens for LOGIN and LOGOUT broadcasts. Each such event makes the privacy-sign view model
 * query the user's default. release removes the listeners, clears the repository and drops the
 * Dagger component.
 */
package com.huawei.allianceforum.overseas.presentation;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.presentation.ActivityStack;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.overseas.presentation.viewmodel.PrivacySignViewModel;

import java.util.Optional;

/**
 * Presentation external entry class,
 * used to expose entry interfaces such as initialization and destruction to external components
 *
 */
public class ForumEntry implements Observer<Intent> {
    public LoginRepository loginRepository;
    public ViewModelFactory viewModelFactory;

    private void registerListeners() {
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().register("com.huawei.allianceapp.action.LOGOUT", this);
    }

    private void onAuthEvent(@NonNull Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.huawei.allianceapp.action.LOGIN")
                || TextUtils.equals(intent.getAction(), "com.huawei.allianceapp.action.LOGOUT")) {
            // Calls the factory directly rather than through a ViewModelProvider, so each event
            // builds a new PrivacySignViewModel.
            viewModelFactory.create(PrivacySignViewModel.class).queryForumUserDefault();
        }
    }

    @Override
    public void onChanged(Intent intent) {
        onAuthEvent(intent);
    }

    /**
     * Initialize internal components
     *
     * @param context context
     */
    public void initForum(Context context) {
        // The forum's pages find the activity to show login and sign dialogs on through it.
        ActivityStack.register((Application) context.getApplicationContext());
        // Injection must come first: loginRepository and viewModelFactory are null until this call
        // fills them, and the following lines and the broadcast handling use them.
        DaggerComponentManager.getInstance().getForumComponent(context).injectForumEntry(this);
        loginRepository.start();
        registerListeners();
        OverseaModule.initCommon();
    }

    /**
     * Release resources
     */
    public void release() {
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGIN", this);
        BroadcastHelper.getInstance().unregister("com.huawei.allianceapp.action.LOGOUT", this);
        // Optional guards against release being called before initForum has injected a repository.
        Optional.ofNullable(loginRepository).ifPresent(LoginRepository::clear);
        DaggerComponentManager.getInstance().releaseComponent();
    }
}
