/*
 * Shows a confirmation page titled submitted successfully, with the developer's login name and
 * developer type, and two buttons that both return to the main tabs. onCreate binds the views,
 * then init sets the title and queries user info asynchronously. A result is rendered through
 * bindUserInfo and showUserInfo, and a failure goes to NetworkErrorHandler. Both callbacks return
 * early once the activity is finishing or destroyed, so no views or dialogs are touched after it
 * has gone away.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Locale;

public class BlocklistReviewActivity extends BaseAuthenActivity {
    public TextView confirmButton;
    public ImageView backButton;
    public TextView titleView;
    public TextView userNameView;
    public TextView userTypeView;
    /**
     * Stays -1 until a result is shown; after that it holds the user type, where 1 means personal
     * developer.
     */
    public int userType = -1;

    @Override
    public String getPageId() {
        return "auth.page.blockListReview";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocklist_review);
        confirmButton = (TextView) findViewById(R.id.determine);
        backButton = (ImageView) findViewById(R.id.actionbar_back_iv);
        titleView = (TextView) findViewById(R.id.actionbar_title_tv);
        userNameView = (TextView) findViewById(R.id.userName);
        userTypeView = (TextView) findViewById(R.id.userType);
        // init and bindClickListeners both rely on the fields bound just above.
        init();
        bindClickListeners();
    }

    private void init() {
        titleView.setText(R.string.submitted_successfully);
        AccountManager2.queryUserInfo(this, true, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                // Covers a query that completes after the user has left the page or the activity
                // was destroyed; the result is then dropped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                bindUserInfo(BlocklistReviewActivity.this, result);
            }

            @Override
            public void onFailure(int errorCode) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                NetworkErrorHandler.handleError(BlocklistReviewActivity.this);
            }
        });
    }

    public static void bindUserInfo(BlocklistReviewActivity activity, UserInfo userInfo) {
        activity.showUserInfo(userInfo);
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(view -> onHomeClick(view));
        confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onHomeClick(View view) {
        // The intent is wrapped in SafeIntent before its flags are set. CLEAR_TOP plus SINGLE_TOP
        // brings an existing MainTabActivity to the front and drops the screens above it.
        Intent intent = new SafeIntent(new Intent(this, MainTabActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtils.safeStartActivity(this, intent);
    }

    private void onConfirmClick(View view) {
        Intent intent = new SafeIntent(new Intent(this, MainTabActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtils.safeStartActivity(this, intent);
    }

    /**
     * User type 1 selects the personal developer label; any other value selects the enterprise
     * developer label.
     */
    private void showUserInfo(UserInfo user) {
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
}
