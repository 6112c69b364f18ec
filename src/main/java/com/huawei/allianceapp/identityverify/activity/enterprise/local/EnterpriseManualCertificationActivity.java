/*
 * Runs manual enterprise certification as a sequence of three fragments (basic information,
 * corporate ID card and EnterprisePerfectFragment), managed through the base class's
 * mergeFragments, showFragment and showInitialFragment. Launch extras go to the basic-information
 * fragment, and saved instance state is handed to the EnterprisePerfectFragment. A result with
 * request code 1000 and result code 1 jumps straight to that last fragment. Permission results are
 * forwarded to PermissionManager after the default handling.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.enterprise.local.EnterpriseBasicInformationFragment;
import com.huawei.allianceapp.identityverify.fragment.enterprise.local.EnterpriseCorporateIDCardFragment;
import com.huawei.allianceapp.identityverify.fragment.enterprise.local.EnterprisePerfectFragment;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;
import java.util.List;

public class EnterpriseManualCertificationActivity extends EnterpriseAuthenticationBaseActivity {
    /**
     * The three fragments are created with the activity, so the same instances receive arguments
     * and are shown for the life of this activity.
     */
    public EnterpriseBasicInformationFragment basicInfoFragment = new EnterpriseBasicInformationFragment();

    public EnterpriseCorporateIDCardFragment corporateIdCardFragment = new EnterpriseCorporateIDCardFragment();

    public EnterprisePerfectFragment perfectFragment = new EnterprisePerfectFragment();

    @Override
    public String getPageId() {
        return "auth.enterprise.artificial";
    }

    // 初始化Fragment
    public void initFragments() {
        // List order fixes the order handed to mergeFragments: basic information, ID card, then
        // the perfect fragment.
        List<BaseFragment> fragments = Arrays.asList(basicInfoFragment, corporateIdCardFragment, perfectFragment);
        mergeFragments(fragments);
    }

    /**
     * 同步状态变量到目标Fragment中
     */
    public void restoreFragmentState(Bundle savedInstanceState) {
        // The bundle is null on a fresh start, so arguments are only replaced when restoring.
        if (savedInstanceState != null) {
            perfectFragment.setArguments(savedInstanceState);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of codes advances; any other result leaves the current fragment
        // showing.
        if (requestCode == 1000 && resultCode == 1) {
            showFragment(perfectFragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the certification data out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setPrivateFlag();
        setContentView(R.layout.activity_enterprise_manual_certification);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        // SafeIntent wraps the launch intent before its extras are read and passed whole to the
        // first fragment.
        Intent intent = new SafeIntent(getIntent());
        Bundle bundle = intent.getExtras();
        basicInfoFragment.setArguments(bundle);
        showInitialFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.onWindowStart(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.onWindowStop(getWindow());
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The shared PermissionManager receives the result after the default handling in super.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
