/*
 * Common base for local forum activities. When the base context is attached, it injects the view
 * model factory, permission helper, event reporter and login manager through the Dagger component
 * and registers with the default EventBus, which holds the activity until onDestroy unregisters
 * it. Subclasses get view models through getViewModel, and any activity finishes on resume once
 * the login manager reports a logged-out user.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.local.presentation.util.ForumPermissionHelper;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.model.event.GlobalEvent;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseActivity;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForumBaseActivity extends ForumCommonBaseActivity {
    public ViewModelFactory viewModelFactory;

    public ForumPermissionHelper permissionHelper;

    public EventReporter eventReporter;

    public LoginManager loginManager;

    /**
     * Uses the injected factory; ViewModelProvider gives back the same instance for this activity
     * across configuration changes.
     */
    public <T extends ViewModel> T getViewModel(Class<T> clazz) {
        return new ViewModelProvider(this, viewModelFactory).get(clazz);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Injection happens here, before onCreate, so loginManager is already set when onCreate
        // logs the login status.
        DaggerComponentManager.getInstance().getForumComponent(base).injectActivity(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForumLogger2.errorFormatted("activity onCreate login status %s", loginManager.isLoggedIn());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the class a subscriber method, which greenrobot EventBus requires before it will
     * register an object.
     */
    @Subscribe
    public void onGlobalEvent(GlobalEvent event) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every subclass closes itself on resume once the user is no longer logged in.
        if (!loginManager.isLoggedIn()) {
            finish();
        }
    }
}
