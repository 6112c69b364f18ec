package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.Context;
import android.view.View;

import com.huawei.alliance.oauth.beans.CookieInfo;
import com.huawei.allianceforum.common.domain.repository.LoginRepository;
import com.huawei.allianceforum.local.presentation.ui.dialog.privacy.PrivacySignHelper;
import com.huawei.allianceforum.local.presentation.di.DaggerComponentManager;
import com.huawei.allianceapp.StringResources;
import com.huawei.allianceforum.common.presentation.ui.activity.ForumCommonBaseWebViewActivity;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.ViewModelFactory;

import java.util.Optional;

/**
 * Forum web page host that reads cookies from the login manager and shows forum-specific error
 * texts.
 */
public class BaseWebViewActivity extends ForumCommonBaseWebViewActivity {

    public ViewModelFactory viewModelFactory;

    public LoginRepository loginRepository;

    public PrivacySignHelper privacySignHelper;

    @Override
    public Optional<CookieInfo> getCookieInfo() {
        // With no login manager yet there is no cookie to send, so callers get an empty Optional
        // rather than null.
        if (loginManager == null) {
            return Optional.empty();
        }
        return loginManager.getCookieInfo();
    }

    @Override
    public int getNoNetworkMessageRes() {
        return StringResources.forum_local_state_network_error;
    }

    @Override
    public int getServerErrorMessageRes() {
        return StringResources.forum_local_state_server_error_touch_to_retry;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Injection runs in attachBaseContext, before onCreate, so the public injected fields are
        // set before any lifecycle code reads them.
        DaggerComponentManager.getInstance()
                .getForumComponent(context)
                .injectWebViewActivity(this);
    }

    @Override
    public void onUrlMissing() {
        // A missing URL never loads a page; the error view is shown in its place with the
        // server-error image.
        errorPage.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.forum_common_ic_server_error);
        errorText.setText(StringResources.forum_local_error_topic_url_null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume closes the page once the user is no longer logged in.
        if (!loginManager.isLoggedIn()) {
            finish();
        }
    }
}
