/*
 * Shows the confirmation screen after a verification submission, in a window with FLAG_SECURE set.
 * init sets the title directly on the layout's own action bar, then queries the user info and
 * fills in the login name and developer type. Both callbacks return early if the activity is
 * finishing or destroyed, because the query completes asynchronously. The back and confirm buttons
 * both return to MainTabActivity with CLEAR_TOP and SINGLE_TOP.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

public class SubmittedSuccessfullyActivity extends BaseAuthenActivity {
    public TextView confirmButton;

    public ImageView backButton;

    public TextView titleView;

    public TextView userNameView;

    public TextView userTypeView;

    /**
     * Stays -1 until fillUserInfo runs. Only 1 means personal, and every other value is treated as
     * enterprise.
     */
    public int userType = -1; // 1:个人用户 其他：企业用户

    /* ********************************************** OVERRIDE: **********************************************/
    @Override
    public String getPageId() {
        return "auth.enterprise.artificial.subResult";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 避免截图 和预览
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_submitted_successfully);

        this.confirmButton = (TextView) findViewById(R.id.determine);
        // The back button and title come from this layout rather than from initActionBar, so init
        // writes the title text itself.
        this.backButton = (ImageView) findViewById(R.id.actionbar_back_iv);
        this.titleView = (TextView) findViewById(R.id.actionbar_title_tv);
        this.userNameView = (TextView) findViewById(R.id.userName);
        this.userTypeView = (TextView) findViewById(R.id.userType);

        this.init();
        this.bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.applyProtection(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.clearProtection(getWindow());
    }

    /* ********************************************** METHOD: **********************************************/
    // 初始业务数据
    private void init() {
        // 设置 title actionBar
        this.titleView.setText(R.string.submitted_successfully);
        // 读取用户信息-- 用户类型 和 用户名称
        AccountManager2.queryUserInfo(this, true, new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // Skips UI updates when the result arrives after the screen has been closed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                showUserInfo(SubmittedSuccessfullyActivity.this, data);
            }

            @Override
            public void onFailure(int errorCode) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The error code is not used here; all failures go through the shared network
                // error handler.
                NetworkErrorHandler.handleError(SubmittedSuccessfullyActivity.this);
            }
        });
    }

    /**
     * Static bridge from the anonymous callback into the private fill method.
     */
    public static void showUserInfo(SubmittedSuccessfullyActivity activity, UserInfo data) {
        activity.fillUserInfo(data);
    }

    // 点击处理事件
    private void bindClickListeners() {
        // 返回主页面  返回上一级页面
        this.backButton.setOnClickListener(view -> onBackClick(view));
        this.confirmButton.setOnClickListener(view -> onConfirmClick(view));
    }

    // 返回主页面  返回上一级页面
    private void onBackClick(View view) {
        //处理点击回退事件
        Intent intent = new Intent(SubmittedSuccessfullyActivity.this, MainTabActivity.class);
        // 设置一个标记位，清空堆栈，之前activity出栈 显示主页
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // If MainTabActivity is already in the task, CLEAR_TOP finishes the activities above it,
        // including this one. SINGLE_TOP then delivers the intent to the existing instance instead
        // of creating a new one.
        IntentUtils.safeStartActivity(SubmittedSuccessfullyActivity.this, intent);
    }

    private void onConfirmClick(View view) {
        //处理点击“确定”事件
        Intent intent = new Intent(SubmittedSuccessfullyActivity.this, MainTabActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The confirm button uses the same intent and flags as the back button, so both lead to
        // the same main screen.
        IntentUtils.safeStartActivity(SubmittedSuccessfullyActivity.this, intent);
    }

    private void fillUserInfo(UserInfo data) {
        // Each resource string has one placeholder, filled with the login name here and with a
        // type label below. Locale.ENGLISH fixes the formatting rules regardless of the device
        // locale.
        userNameView.setText(String.format(Locale.ENGLISH, getString(R.string.realname_username),
                data.getLoginUserName()));
        this.userType = data.getUserType();
        // Any user type other than 1 gets the enterprise label.
        if (1 == this.userType) {
            this.userTypeView.setText(String.format(Locale.ENGLISH, getString(R.string.realname_usertype),
                    getString(R.string.verify_personal_developer)));
        } else {
            this.userTypeView.setText(String.format(Locale.ENGLISH, getString(R.string.realname_usertype),
                    getString(R.string.verify_enterprise_developer)));
        }
    }
}
