/*
 * Lets an enterprise developer choose between bank and manual verification and opens the matching
 * activity. It passes on the mobile and email extras it was started with. The bank option and its
 * separator are hidden when no user info is cached or no pay verifications are left. Clicks on the
 * two rows go through onClick, which maps the view id to the target activity.
 */
package com.huawei.allianceapp.features.realnameauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ui.activity.BaseSecondActivity;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.secure.android.common.intent.SafeIntent;

public class EnterpriseAuthenticationChosenActivity extends BaseSecondActivity implements View.OnClickListener {
    /**
     * Both values are read from the starting intent in onCreate and copied into every outgoing
     * intent; each is null when its extra is absent.
     */
    public String mobile;
    public String email;
    @BindView(6057)
    public RelativeLayout bank;
    @BindView(7230)
    public RelativeLayout manual;
    @BindView(6076)
    public View bankSeparator;

    @NonNull
    @Override
    public String getPageId() {
        return "auth.enterprise";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_enterprise_authentication);
        // Binding must come before updateBankVisibility and the click listeners, because bank,
        // manual and bankSeparator are null until then.
        ButterKnife.bind(this);
        setPageTitle(getString(R.string.enterprise_developer_certification));
        SafeIntent intent = new SafeIntent(getIntent());
        mobile = intent.getStringExtra("mobile");
        email = intent.getStringExtra("email");

        updateBankVisibility();

        bank.setOnClickListener(this);
        manual.setOnClickListener(this);
    }

    public final Intent buildNextIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("mobile", mobile);
        intent.putExtra("email", email);
        return intent;
    }

    public final void updateBankVisibility() {
        UserInfo userInfo = UserInfoManager.getUserInfo(getApplication());
        // Only a count of exactly 0 hides the rows; for example, 2 left keeps them visible.
        // Nothing here makes them visible again, and this runs once per onCreate.
        if (userInfo == null || userInfo.getLeftPayVerifyQuantity() == 0) {
            bank.setVisibility(View.GONE);
            bankSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Class<?> cls;
        int id = view.getId();
        if (id == R.id.bank) {
            cls = EnterpriseBankAuthenticationActivity.class;
        } else if (id == R.id.manual) {
            cls = EnterpriseManualAuthenticationActivity.class;
        } else {
            return;
        }
        Intent intent = buildNextIntent(cls);
        ActivityNavigator.startActivity(this, intent);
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
}
