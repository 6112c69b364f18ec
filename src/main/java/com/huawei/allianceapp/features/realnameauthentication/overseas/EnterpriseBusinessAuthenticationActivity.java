/*
 * Hosts the enterprise business-license submission flow as three fragments: identity information,
 * contact information and a success page. The constructor creates all three, and initFragments
 * hands them to the base class through mergeFragments. onCreate secures the window, applies the
 * base window style and inflates the layout. It then gives the launching intent's extras to the
 * identity fragment and asks the base class to show its current fragment. Permission results go to
 * the base class first and then to the shared PermissionManager.
 */
package com.huawei.allianceapp.features.realnameauthentication.overseas;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.fragment.BusinessContactInformationFragment;
import com.huawei.allianceapp.ui.fragment.BusinessIdentityInformationFragment;
import com.huawei.allianceapp.ui.fragment.EnterpriseSubitSuccessFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

/**
 * 企业真实开发者：营业执照认证信息提交界面
 *
 */
public class EnterpriseBusinessAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {
    public BusinessIdentityInformationFragment businessIdentityFragment;

    public BusinessContactInformationFragment businessContactFragment;

    public EnterpriseSubitSuccessFragment subitSuccessFragment;

    /**
     * Each activity instance builds its own fragments, so nothing is shared between two launches
     * of this screen.
     */
    public EnterpriseBusinessAuthenticationActivity() {
        businessIdentityFragment = new BusinessIdentityInformationFragment();
        businessContactFragment = new BusinessContactInformationFragment();
        subitSuccessFragment = new EnterpriseSubitSuccessFragment();
    }

    @NonNull
    @Override
    public String getAuthPage() {
        return "auth.enterprise.bussiness";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        initWindowStyle();
        setContentView(R.layout.activity_enterprise_bussiness_authenticatioin);

        Bundle args = new SafeIntent(getIntent()).getExtras();
        // Only the identity fragment receives the launch extras; the contact and success fragments
        // get no arguments here.
        businessIdentityFragment.setArguments(args);

        getSupportFragmentManager();
        // Which fragment appears is decided by the base class, after setContentView has provided
        // the container.
        showCurrentFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result on after super lets both the base class and PermissionManager see the
        // same request code and grant results.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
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
        // The three fragments are passed in identity, contact and success order.
        mergeFragments(Arrays.<BaseFragment>asList(businessIdentityFragment, businessContactFragment,
                subitSuccessFragment));
    }
}
