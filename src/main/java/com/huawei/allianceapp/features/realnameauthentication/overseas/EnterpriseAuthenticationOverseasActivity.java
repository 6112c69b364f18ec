/*
 * Shows an overseas enterprise a choice of verification material, either a DUNS number or a
 * business license, and opens the matching submission screen. onCreate marks the window secure,
 * inflates the layout, binds the views through ButterKnife and sets the title. It then hides the
 * options when no paid verifications remain, and only after that attaches this activity as the
 * click listener. onClick maps the tapped view's id to a target activity and starts it through
 * ActivityNavigator.
 */
package com.huawei.allianceapp.features.realnameauthentication.overseas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;

/**
 * 选择企业认证资质界面
 */
public class EnterpriseAuthenticationOverseasActivity extends BaseSecondActivity implements View.OnClickListener {
    /**
     * Filled in by ButterKnife.bind through the generated binding class, so these fields are null
     * until onCreate binds them.
     */
    @BindView(R.id.dunsNumber)
    public LinearLayout dunsNumber;

    @BindView(R.id.businessLicense)
    public LinearLayout businessLicense;

    @BindView(R.id.bankSperator)
    public View bankSeparator;

    @NonNull
    @Override
    public String getAuthPage() {
        return "auth.enterprise.overseas";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays
        // while the material choice is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_enterprise_authentication_overseas);
        // Must run after setContentView, because the binding looks the ids up in the inflated
        // layout and throws if a required view is missing.
        ButterKnife.bind(this);
        setTitleText(getString(R.string.select_verification_material));
        // Runs before the listeners are set; hidden options still get a listener but cannot be
        // tapped while GONE.
        hideUnavailableOptions();
        dunsNumber.setOnClickListener(this);
        businessLicense.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowStateHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowStateHelper.onWindowStop(getWindow());
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.dunsNumber:
                intent = new Intent(EnterpriseAuthenticationOverseasActivity.this,
                        EnterpriseDunsAuthenticationActivity.class);
                break;
            case R.id.businessLicense:
                intent = new Intent(EnterpriseAuthenticationOverseasActivity.this,
                        EnterpriseBusinessAuthenticationActivity.class);
                break;
            // Unknown ids return early, so the navigator is never called with a null intent.
            default:
                return;
        }
        ActivityNavigator.startActivity(this, intent);
    }

    /**
     * Reads the remaining paid-verification count from the stored user info, and a missing user
     * counts as 0. Only exactly 0 hides both options: a count of 0 sets both GONE, while 3 (or a
     * negative value) leaves them visible.
     */
    public final void hideUnavailableOptions() {
        UserInfo userInfo = UserInfoManager.getUserInfo(getApplication());
        int authQuantity = 0;
        if (userInfo != null) {
            authQuantity = userInfo.getLeftPayVerifyQuantity();
        }
        if (authQuantity == 0) {
            this.dunsNumber.setVisibility(View.GONE);
            this.businessLicense.setVisibility(View.GONE);
        }
    }
}
