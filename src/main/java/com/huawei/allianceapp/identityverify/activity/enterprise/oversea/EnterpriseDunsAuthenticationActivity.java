/*
 * Hosts the overseas DUNS verification flow as three fragment pages: DUNS identity details,
 * contact details and a submit-success page, registered in that order by initFragments. onCreate
 * adds the identity page to the fragment container only on a fresh start, then hands it the
 * launching intent's extras. The window is marked secure, and protection follows onStart and
 * onStop.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.oversea;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.enterprise.oversea.DunsContactInformationFragment;
import com.huawei.allianceapp.identityverify.fragment.enterprise.oversea.DunsIdentityInformationFragment;
import com.huawei.allianceapp.identityverify.fragment.enterprise.oversea.EnterpriseSubmitSuccessFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

public class EnterpriseDunsAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {

    /**
     * Each activity instance creates its own page fragments as fields; the identity page is the
     * one added to the container first and the one that receives the intent extras.
     */
    public DunsIdentityInformationFragment dunsIdentityInfoFragment = new DunsIdentityInformationFragment();
    public DunsContactInformationFragment dunsContactInfoFragment = new DunsContactInformationFragment();
    public EnterpriseSubmitSuccessFragment submitSuccessFragment = new EnterpriseSubmitSuccessFragment();

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.duns";
    }

    @Override
    public void initFragments() {
        // Added through the base class's page list one by one, which leaves the order identity,
        // contact, then submit success.
        super.getPageFragments().add(dunsIdentityInfoFragment);
        super.getPageFragments().add(dunsContactInfoFragment);
        super.getPageFragments().add(submitSuccessFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setPrivateFlag();
        setContentView(R.layout.activity_enterprise_duns_authenticatioin);
        // A null saved state means a fresh start; on recreation the fragment manager restores its
        // own fragments, so adding here again would put a second identity page in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_auth_fragment, dunsIdentityInfoFragment, "enterpriseIdentityInfomaitonFragment").commit();
        }
        Bundle bundle = new SafeIntent(getIntent()).getExtras();
        // The identity page receives the launch extras without any filtering or change.
        dunsIdentityInfoFragment.setArguments(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the disable call in onStop, so protection is active only while the screen is
        // started.
        WindowSecurityHelper.enableProtection(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.disableProtection(getWindow());
    }
}
