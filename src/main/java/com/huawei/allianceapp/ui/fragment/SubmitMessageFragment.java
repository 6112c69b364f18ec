/*
 * Shows the signed-in user's name and developer type, with a confirm button and a back button that
 * both return to MainTabActivity, plus a link that opens a help page in WebViewActivity. onAttach
 * stores the context that the user-info query and its callbacks use. onCreateView builds the view
 * only once: it inflates, binds, sets the listeners and starts the query. A successful query
 * renders and saves the user info and then saves the push token; a failure goes to
 * NetworkErrorHandler.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.PushTokenHandler;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.ServerConfig;

import java.util.Locale;

/**
 * 提交消息片段
 */
public class SubmitMessageFragment extends BaseFragment {
    private static final String TAG = "SubmitMessageFragment";

    /**
     * Stays -1 until renderUserInfo stores the user type from the query result.
     */
    public int accountType = -1;


    public View rootView;

    // userName
    @BindView(R.id.enterprise_basic_user_name)
    public TextView userName;

    // userType
    @BindView(R.id.enterprise_basic_user_type)
    public TextView userType;

    // confirm
    @BindView(R.id.enterprise_basic_user_confirm)
    public Button confirm;

    // clickKnowMore 了解更多
    @BindView(R.id.enterprise_basic_user_know_more)
    public TextView clickKnowMore;

    // enterpriseBasicBackButton
    @BindView(R.id.enterprise_basic_back_iv)
    public ImageView enterpriseBasicBackButton;

    /**
     * Set in onAttach before onCreateView runs; loadUserInfo and renderUserInfo read it.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view without rebinding, re-adding listeners or querying
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_submit_message, container, false);
            ButterKnife.bind(this, rootView);
            initClickListeners();

            loadUserInfo();
        }
        return rootView;
    }

    public final void loadUserInfo() {
        // Uses the context stored in onAttach. The push token is saved only on success; a
        // failure only shows a toast.
        UserInfoManager.queryUserInfo(context, true, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo msg) {
                renderUserInfo(msg);
                PushTokenHandler.savePushToken(context);
            }

            @Override
            public void onFailure(int errorCode) {
                NetworkErrorHandler.handleError(context);
            }
        });
    }

    public final void initClickListeners() {
        // Confirm and back behave the same: CLEAR_TOP with SINGLE_TOP brings an existing
        // MainTabActivity forward and removes the activities above it.
        confirm.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MainTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityNavigator.startActivitySafely(getActivity(), intent);
        });

        enterpriseBasicBackButton.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MainTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityNavigator.startActivitySafely(getActivity(), intent);
        });

        clickKnowMore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // setFlags replaces any earlier flags and addFlags then adds NEW_TASK, so the intent
            // carries both MULTIPLE_TASK and NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String baseUrl = ServerConfig.getWebBaseUrl();
            // Without a base URL no page opens and only an error is logged.
            if (!TextUtils.isEmpty(baseUrl)) {
                // The language segment of the path is "en" for an overseas region and "cn"
                // otherwise.
                String url = String.format(Locale.ENGLISH,
                    baseUrl + "/consumer/%s/doc/start/services-provided-by-developer-0000001053288028",
                    RegionManager.getInstance().isOverseas() ? "en" : "cn");
                intent.putExtra("Url", url);
                ActivityNavigator.startActivitySafely(getContext(), intent);
            } else {
                Logger.error(TAG, "grl web base urs not get");
            }
        });
    }

    @NonNull
    @Override
    public String getUiName() {
        // Returns the fixed name "empty" for this page.
        return "empty";
    }

    public final void renderUserInfo(UserInfo userInfo) {
        Context context = this.context;
        // Saving needs a context; the text views are filled only while the page is still shown,
        // since getString needs a host.
        if (context != null) {
            UserInfoManager.saveUserInfo(context.getApplicationContext(), userInfo);
        }
        if (!isAdded()) {
            return;
        }
        userName.setText(String.format(Locale.ENGLISH, getString(R.string.realname_username),
            userInfo.getLoginUserName()));

        // User type 1 is labelled as a personal developer, and any other value, including 0, as an
        // enterprise developer.
        accountType = userInfo.getUserType();
        if (1 == accountType) {
            userType.setText(String.format(Locale.ENGLISH, getString(R.string.realname_usertype),
                getString(R.string.verify_personal_developer)));
        } else {
            userType.setText(String.format(Locale.ENGLISH, getString(R.string.realname_usertype),
                getString(R.string.verify_enterprise_developer)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is the one used by the user-info request and by saving the push token
        // and user info.
        this.context = context;
    }
}
