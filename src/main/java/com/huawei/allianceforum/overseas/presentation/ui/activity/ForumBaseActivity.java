/*
 * Shared base for forum screens: it injects its dependencies from the forum Dagger component when
 * the base context is attached, checks privacy on create, and finishes any screen resumed while
 * the user is logged out. Each instance stays registered with the default EventBus from
 * attachBaseContext until onDestroy.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.allianceforum.common.presentation.util.LoginManager;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.overseas.presentation.util.ForumPermissionHelper;
import com.huawei.allianceforum.overseas.presentation.util.DataUpdater;
import com.huawei.allianceforum.overseas.presentation.ui.privacy.PrivacySignHelper;
import com.huawei.allianceforum.common.presentation.model.event.GlobalEvent;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseActivity;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForumBaseActivity extends ForumCommonBaseActivity {

    /**
     * Holds the context given to attachBaseContext, not the activity itself.
     */
    public Context context;

    @Inject
    public DataUpdater dataUpdater;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public LoginManager loginManager;

    @Inject
    public EventReporter eventReporter;

    @Inject
    public ForumPermissionHelper forumPermissionHelper;

    /**
     * Relies on the injected factory, so it works only after attachBaseContext has run.
     */
    public <T extends ViewModel> T createViewModel(Class<T> clazz) {
        return new ViewModelProvider(this, viewModelFactory).get(clazz);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Injection happens here, before onCreate, so injected fields are already set when a
        // subclass's onCreate runs.
        DaggerComponentManager.getInstance()
            .getForumComponent(newBase)
            .injectForumBaseActivity(this);
        context = newBase;
        // EventBus registration needs at least one @Subscribe method; onGlobalEvent supplies it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrivacySignHelper.newInstance(this).checkPrivacyOnLaunch();
    }

    @Subscribe
    public void onGlobalEvent(GlobalEvent response) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in attachBaseContext, so a destroyed screen gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish activity if user is not logged in
        if (!loginManager.isLoggedIn()) {
            finish();
        }
    }
}
