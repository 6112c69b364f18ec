/*
 * Confirms a completed real-name verification. Right after the views are bound, the page fetches
 * fresh user info and then sets up its buttons. A successful fetch saves the record, fills the
 * name and developer-type labels and stores the push token. Both buttons return to the existing
 * main tab screen.
 */
package com.huawei.allianceapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.PushTokenHandler;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.UserInfoManager;

import java.util.Locale;

public class AuthenticationSuccessfulActivity extends ExtraInfoActivity {

    /**
     * Stays -1 until a fetch succeeds. updateUserInfo then replaces it with the record's user
     * type.
     */
    public int userTypeCode = -1;

    @BindView(R.id.enterprise_basic_back_button)
    public ImageView backButton;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.userType)
    public TextView userType;
    @BindView(R.id.determine)
    public TextView determine;

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_successful);
        ButterKnife.bind(this);
        loadUserInfo();
        setClickListeners();
    }

    public final void loadUserInfo() {
        // The push token is saved only on success; on failure only a toast appears and the
        // labels keep their layout text.
        UserInfoManager.fetchUserInfo(this, true, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                updateUserInfo(userInfo);
                PushTokenHandler.savePushToken(AuthenticationSuccessfulActivity.this);
            }

            @Override
            public void onFailure(int errorCode) {
                NetworkErrorHandler.handleError(AuthenticationSuccessfulActivity.this);
            }
        });
    }

    public final void updateUserInfo(UserInfo info) {
        // The fresh record is cached before the labels are set, so other screens reading the cache
        // see the same data.
        UserInfoManager.saveUserInfo(this, info);
        // The string resource is a format template. It is filled with Locale.ENGLISH so that
        // number and letter formatting do not depend on the device locale.
        userName.setText(String.format(Locale.ENGLISH,
                getString(R.string.realname_username), info.getLoginUserName()));
        userTypeCode = info.getUserType();
        // Only code 1 counts as a personal developer; any other value, including the -1 default,
        // shows the enterprise label.
        if (1 == userTypeCode) {
            userType.setText(String.format(Locale.ENGLISH,
                    getString(R.string.realname_usertype),
                    getString(R.string.verify_personal_developer)));
        } else {
            userType.setText(String.format(Locale.ENGLISH,
                    getString(R.string.realname_usertype),
                    getString(R.string.verify_enterprise_developer)));
        }
    }

    public final void setClickListeners() {
        backButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainTabActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainTabActivity and drops the
            // activities above it, this one included, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityNavigator.startActivity(this, intent);
        });
        determine.setOnClickListener((v) -> {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityNavigator.startActivity(this, intent);
        });
    }
}
