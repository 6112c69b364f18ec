/*
 * Lets the user pick how to certify as an enterprise developer: by bank payment verification or by
 * manual certification. onCreate reads mobile, email and faceReachLimit from the launching intent
 * and hides the bank option when the account has no payment verifications left. A tap starts the
 * matching activity with those values plus a verify type code.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.BaseAuthenActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.secure.android.common.intent.SafeIntent;

public class EnterpriseAuthenticationChosenActivity extends BaseAuthenActivity implements View.OnClickListener {
    public RelativeLayout bankLayout;

    public RelativeLayout manualLayout;

    /**
     * mobile, email and faceReachLimit are copied from the launching intent and passed on
     * unchanged to whichever activity is chosen.
     */
    public String mobile;

    public String email;

    public int faceReachLimit;

    /**
     * EnterpriseBankAuthenticationActivity hands its whole extras Bundle to both of its pages, so
     * these four extras become those pages' arguments.
     */
    private Intent buildVerifyIntent(Class clazz,String veryfyType){
        Intent intent = new Intent(this,clazz);
        intent.putExtra("mobile", mobile);
        intent.putExtra("email", email);
        intent.putExtra("faceReachLimit", faceReachLimit);
        intent.putExtra("VerifyType", veryfyType);
        return intent;
    }
    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise";
    }

    public final void updateBankVisibility(){
        UserInfo userInfo = AccountManager2.getUserInfo(getApplication());
        // A missing user info, or exactly zero remaining payment verifications, hides the bank
        // option. This method only ever hides it and never shows it again.
        if (userInfo == null || userInfo.getLeftPayVerifyQuantity() == 0) {
            bankLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        Intent intent = null;
        // The ids match the two layouts found in onCreate; any other id starts nothing.
        if (vId == R.id.bank) {
            intent = buildVerifyIntent(EnterpriseBankAuthenticationActivity.class, "3");
            IntentUtils.safeStartActivity(EnterpriseAuthenticationChosenActivity.this,
                intent);
        } else if (vId == R.id.manual) {
            intent = buildVerifyIntent(EnterpriseManualCertificationActivity.class, "4");
            IntentUtils.safeStartActivity(EnterpriseAuthenticationChosenActivity.this,
                intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_enterprise_authentication);

        bankLayout = findViewById(R.id.bank);
        manualLayout = findViewById(R.id.manual);
        initActionBar(getString(R.string.enterprise_developer_certification));

        SafeIntent safeIntent = new SafeIntent(getIntent());
        mobile = safeIntent.getStringExtra("mobile");
        email = safeIntent.getStringExtra("email");
        // A missing faceReachLimit extra becomes 0.
        faceReachLimit = safeIntent.getIntExtra("faceReachLimit", 0);

        // Runs after bankLayout is looked up, since it may change that view's visibility.
        updateBankVisibility();
        bankLayout.setOnClickListener(this);
        manualLayout.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.onActivityStart(getWindow());
    }
    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onActivityStop(getWindow());
    }
}
