/*
 * Hosts the overseas business-license verification flow as three fragment pages: identity details,
 * contact details, then a submit-success page. initFragments adds the pages in that order to the
 * base activity's page list. onCreate then passes the launching intent's extras to the identity
 * page before calling showInitialFragment. The window is marked secure, and protection is toggled
 * with the start and stop lifecycle.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.oversea;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.enterprise.oversea.BusinessContactInformationFragment;
import com.huawei.allianceapp.identityverify.fragment.enterprise.oversea.BusinessIdentityInformationFragment;
import com.huawei.allianceapp.identityverify.fragment.enterprise.oversea.EnterpriseSubmitSuccessFragment;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

public class EnterpriseBusinessAuthenticationOverseaActivity extends EnterpriseAuthenticationBaseActivity {

    /**
     * Page fragments are created together with the activity, so each activity instance owns its
     * own set; their order in initFragments fixes the page order.
     */
    public BusinessIdentityInformationFragment identityInfoFragment = new BusinessIdentityInformationFragment();
    public BusinessContactInformationFragment contactInfoFragment = new BusinessContactInformationFragment();
    public EnterpriseSubmitSuccessFragment submitSuccessFragment = new EnterpriseSubmitSuccessFragment();
    public FragmentManager fragmentManager;

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.bussiness";
    }

    @Override
    public void initFragments() {
        // The array is wrapped with Arrays.asList so all three pages are appended to the base list
        // in one call, keeping identity, contact, success order.
        getPageFragments().addAll(Arrays.asList(new BaseFragment[]{
                identityInfoFragment,
                contactInfoFragment,
                submitSuccessFragment}));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setPrivateFlag();
        setContentView(R.layout.activity_enterprise_bussiness_authenticatioin);
        // SafeIntent wraps the incoming intent before its extras are read; the resulting bundle is
        // handed unchanged to the identity page.
        Bundle bundle = new SafeIntent(getIntent()).getExtras();
        // Set before showInitialFragment is called, so the arguments are already in place when the
        // first page is shown.
        identityInfoFragment.setArguments(bundle);
        // Kept in a field so the support fragment manager is available to other code in this
        // activity without looking it up again.
        fragmentManager = getSupportFragmentManager();
        showInitialFragment();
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
