/*
 * Shows the outcome screen while an enterprise bank verification waits for confirmation. After the
 * layout is set, switchFragment reads the remaining pay-verification and amount-verification
 * counts from the cached user info. It then adds one of three fragments to the waiting container
 * based on those counts.
 */
package com.huawei.allianceapp.features.realnameauthentication;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.ui.activity.BaseActivity;
import com.huawei.allianceapp.ui.fragment.BankAuthenticationConfirmAmountFragment;
import com.huawei.allianceapp.ui.fragment.BankAuthenticationFailedFragment;
import com.huawei.allianceapp.ui.fragment.BankAuthenticationWrongAmountFragment;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.alliance.base.log.AlianceAppLog;

public class EnterpriseBankWaitConfirmActivity extends BaseActivity {
    public BankAuthenticationFailedFragment failedFragment = new BankAuthenticationFailedFragment();

    public BankAuthenticationWrongAmountFragment wrongAmountFragment = new BankAuthenticationWrongAmountFragment();

    public BankAuthenticationConfirmAmountFragment confirmAmountFragment = new BankAuthenticationConfirmAmountFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setupWindow();
        setContentView(R.layout.activity_enterprise_bank_wait_confirm);
        switchFragment();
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

    public final void switchFragment() {
        UserInfo userInfo = UserInfoManager.getUserInfo(getApplicationContext());
        // Without cached user info, a warning is logged and no fragment is added, so the container
        // stays empty.
        if (userInfo == null) {
            AlianceAppLog.warn("EnterpriseBankWaitConfirmActivity", "switchFragment info is null");
            return;
        }
        int verifyAmountQuantity = userInfo.getLeftAmtVerifyQuantity();
        int bankVerifyQuantity = userInfo.getLeftPayVerifyQuantity();

        // No pay and no amount verifications left shows the failed page. Pay verifications left
        // but no amount verifications shows the wrong-amount page. Any other combination, for
        // example 0 pay and 1 amount, shows the confirm-amount page.
        if (bankVerifyQuantity == 0 && verifyAmountQuantity == 0) {
            // The add is committed asynchronously and does not throw if state was already saved.
            getSupportFragmentManager().beginTransaction().add(R.id.waitingConfirmLayout, failedFragment)
                .commitAllowingStateLoss();
        } else if (bankVerifyQuantity > 0 && verifyAmountQuantity == 0) {
            getSupportFragmentManager().beginTransaction().add(R.id.waitingConfirmLayout, wrongAmountFragment)
                .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.waitingConfirmLayout, confirmAmountFragment)
                .commitAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public String getPageId() {
        return "auth.enterprise.bank.waitConfirm";
    }
}
