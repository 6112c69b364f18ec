/*
 * Supplies the forum WebView screen with what its shared base class asks for: login cookies, the
 * overseas forum's error strings, and injected dependencies. Dependencies come from the forum
 * Dagger component when the base context attaches, and the screen re-checks login on every resume.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.content.Context;

import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.common.presentation.util.EventReporter;
import com.huawei.allianceforum.overseas.presentation.di.DaggerComponentManager;
import com.huawei.allianceapp.StringResourceIds3;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.overseas.presentation.ViewModelFactory;

import java.util.Optional;

/**
 * WebView activity
 *
 */
public class BaseWebViewActivity extends ForumCommonBaseWebViewActivity {

    /**
     * Filled by injectBaseWebViewActivity in attachBaseContext, so it is null in any code that
     * runs before that call.
     */
    public ViewModelFactory viewModelFactory;

    public LoginRepository loginRepository;

    public EventReporter eventReporter;

    @Override
    public Optional<CookieInfo> getCookieInfo() {
        // Empty until injection has set loginManager, so no cookie lookup runs on a null field.
        return loginManager == null ? Optional.empty() : loginManager.getCookieInfo();
    }

    @Override
    public int getNoNetworkMessageRes() {
        // Returned to the base class as the string resource for the no-network state.
        return StringResourceIds3.forum_state_network_error;
    }

    @Override
    public int getServerErrorMessageRes() {
        // Returned to the base class as the string resource for a server failure, with wording
        // that invites a retry tap.
        return StringResourceIds3.forum_server_error_touch_retry;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Injection fills viewModelFactory, loginRepository and eventReporter here, after super, so
        // they are set before onCreate runs.
        super.attachBaseContext(newBase);
        DaggerComponentManager.getInstance()
            .getForumComponent(newBase)
            .injectBaseWebViewActivity(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so if the session ended while the screen was hidden, the page
        // closes instead of showing its content again.
        if (!loginManager.isLoggedIn()) {
            finish();
        }
    }

}
