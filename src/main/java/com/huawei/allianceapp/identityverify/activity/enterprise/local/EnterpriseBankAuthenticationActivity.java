/*
 * Hosts the bank route of enterprise certification as two pages, basic information first and then
 * bank information, on top of the base paged activity. The launching intent's extras become both
 * pages' arguments before the first page is shown.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.enterprise.local.EnterpriseBankInformationFragment;
import com.huawei.allianceapp.identityverify.fragment.enterprise.local.EnterpriseBasicInformationFragment;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

public class EnterpriseBankAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {

    /**
     * Both pages are created with the activity, so they already exist when the base onCreate calls
     * initFragments.
     */
    public EnterpriseBasicInformationFragment basicInfoFragment = new EnterpriseBasicInformationFragment();

    public EnterpriseBankInformationFragment bankInfoFragment = new EnterpriseBankInformationFragment();

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.bank";
    }

    private void init(){
        Intent safeIntent = new SafeIntent(getIntent());
        Bundle bundle = safeIntent.getExtras();
        // Both pages get the same extras Bundle, and it is set before showInitialFragment adds the
        // first page.
        bankInfoFragment.setArguments(bundle);
        basicInfoFragment.setArguments(bundle);
        showInitialFragment();
    }

    @Override
    public void initFragments(){
        // List order sets the page order: basic information is page 0 and bank information is page
        // 1.
        mergeFragments(Arrays.<BaseFragment>asList(
            basicInfoFragment,
            bankInfoFragment
        ));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set here again, after the base class did so and before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE);
        setPrivateFlag();
        setContentView(R.layout.activity_enterprise_bank_authenticatioin);
        // init runs after setContentView, so the auth fragment container is in place when the
        // first page is added.
        init();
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
