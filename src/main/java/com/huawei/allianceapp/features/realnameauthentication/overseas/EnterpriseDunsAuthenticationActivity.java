/*
 * Hosts the enterprise DUNS-number submission flow with identity, contact and success fragments
 * created in the constructor. Unlike the business-license screen, onCreate adds the identity
 * fragment to the container itself, inside a fragment transaction. It does this only on a fresh
 * start. initFragments appends all three fragments to the base class's list, and the base class
 * drives the later steps.
 */
package com.huawei.allianceapp.features.realnameauthentication.overseas;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.ui.fragment.DunsContactInformationFragment;
import com.huawei.allianceapp.ui.fragment.DunsIdentityInformationFragment;
import com.huawei.allianceapp.ui.fragment.EnterpriseSubitSuccessFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

/**
 * 企业真实开发者：Duns编号认证信息提交界面
 *
 */
public class EnterpriseDunsAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {
    public DunsIdentityInformationFragment dunsIdentityFragment;

    public DunsContactInformationFragment dunsContactFragment;

    public EnterpriseSubitSuccessFragment subitSuccessFragment;

    public EnterpriseDunsAuthenticationActivity() {
        dunsIdentityFragment = new DunsIdentityInformationFragment();
        dunsContactFragment = new DunsContactInformationFragment();
        subitSuccessFragment = new EnterpriseSubitSuccessFragment();
    }

    @NonNull
    @Override
    public String getAuthPage() {
        return "auth.enterprise.duns";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        initWindowStyle();
        setContentView(R.layout.activity_enterprise_duns_authenticatioin);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null savedInstanceState means a first creation. After recreation, the FragmentManager
        // restores the fragment it already holds, so adding it again would stack a second copy
        // under the same tag.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.frame_layout_auth_fragment, dunsIdentityFragment,
                    "enterpriseIdentityInfomaitonFragment").commit();
            // commit() only schedules the transaction, so the fragment is not yet attached when
            // its arguments are set here; only this identity fragment receives the launch extras.
            Bundle args = new SafeIntent(getIntent()).getExtras();
            dunsIdentityFragment.setArguments(args);
        }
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
    public void initFragments() {
        // This appends to the base list rather than replacing it, in identity, contact and success
        // order.
        super.getFragmentList().add(dunsIdentityFragment);
        super.getFragmentList().add(dunsContactFragment);
        super.getFragmentList().add(subitSuccessFragment);
    }
}
