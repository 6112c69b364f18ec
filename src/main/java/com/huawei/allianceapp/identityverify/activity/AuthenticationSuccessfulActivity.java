/*
 * Confirms a successful identity verification by showing the developer's login name and whether
 * they are a personal or enterprise developer. onCreate binds the views, starts an asynchronous
 * user-info query and wires the buttons. On success the result is rendered through bindUserInfo
 * and showUserInfo and the push token is saved; on failure the error goes to NetworkErrorHandler.
 * Both the back and confirm buttons return to MainTabActivity. The window is secure and is
 * reported to WindowSecurityHelper on start and stop.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.PushTokenHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

public class AuthenticationSuccessfulActivity extends ExtraInfoActivity {
    public ImageView backButton;
    public TextView userNameView;
    public TextView userTypeView;
    public TextView confirmButton;
    /**
     * Stays -1 until a query result is shown; after that it holds the shown user type, where 1
     * means personal developer.
     */
    public int userType = -1;

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.success";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_authentication_successful);
        backButton = (ImageView) findViewById(R.id.enterprise_basic_back_button);
        userNameView = (TextView) findViewById(R.id.userName);
        userTypeView = (TextView) findViewById(R.id.userType);
        confirmButton = (TextView) findViewById(R.id.determine);

        loadUserInfo();

        bindClickListeners();
    }

    public final void loadUserInfo() {
        // The true flag is passed straight to AccountManager2. The push token is saved only after
        // a successful query, and only once the user info has been rendered.
        AccountManager2.queryUserInfo(this, true, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                bindUserInfo(AuthenticationSuccessfulActivity.this, result);
                PushTokenHandler.savePushToken(AuthenticationSuccessfulActivity.this);
            }

            @Override
            public void onFailure(int errorCode) {
                NetworkErrorHandler.handleError(AuthenticationSuccessfulActivity.this);
            }
        });

    }

    public final void bindClickListeners() {
        backButton.setOnClickListener(view -> onHomeClick(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    public final void onHomeClick(View view) {
        Intent intent = new Intent(this, MainTabActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing MainTabActivity in the task to the
        // front and removes the screens above it, instead of stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtils.safeStartActivity(this, intent);
    }

    public final void onConfirmClick(View view) {
        Intent intent = new Intent(this, MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtils.safeStartActivity(this, intent);
    }

    /**
     * Static bridge that lets the anonymous callback reach this activity's instance method.
     */
    public static void bindUserInfo(AuthenticationSuccessfulActivity activity, UserInfo userInfo) {
        activity.showUserInfo(userInfo);
    }

    /**
     * Both labels come from format strings with Locale.ENGLISH. User type 1 fills in the personal
     * developer label; any other value, including 0, fills in the enterprise label.
     */
    public final void showUserInfo(UserInfo user) {
        userNameView.setText(String.format(Locale.ENGLISH, getString(R.string.realname_username),
                user.getLoginUserName()));
        userType = user.getUserType();
        if (1 == userType) {
            userTypeView.setText(String.format(Locale.ENGLISH, getString(R.string.realname_usertype),
                    getString(R.string.verify_personal_developer)));
        } else {
            userTypeView.setText(String.format(Locale.ENGLISH, getString(R.string.realname_usertype),
                    getString(R.string.verify_enterprise_developer)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onWindowStop(getWindow());
    }
}
