/*
 * Runs a three-fragment flow, handing mergeFragments the personal-info, ID-card upload and
 * submit-message fragments in that order. On creation the window is made secure and the layout is
 * set. The launch extras then go to the first fragment, and the base activity is asked to show its
 * initial fragment. Window start and stop are reported to WindowSecurityHelper on every onStart
 * and onStop.
 */
package com.huawei.allianceapp.identityverify.activity.personal.oversea;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.personal.oversea.PersonalOverseasInfoManualAuthFragment;
import com.huawei.allianceapp.identityverify.fragment.personal.oversea.PersonalOverseasSubmitMessageFragment;
import com.huawei.allianceapp.identityverify.fragment.personal.oversea.UploadPersonalOverseasIDCardFragment;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

public class ManualCertifyOverseasActivity extends EnterpriseAuthenticationBaseActivity {

    /**
     * Starts empty, and getDeveloperInfo returns this same object each time, so changes made
     * through it are seen by every later caller; indivDeveloper2 works the same way.
     */
    public DeveloperInfo developerInfo2 = new DeveloperInfo();

    public IndivDeveloper indivDeveloper2 = new IndivDeveloper();

    /**
     * Built with the activity, so the same three instances are merged and reused for its whole
     * lifetime.
     */
    public PersonalOverseasInfoManualAuthFragment personalInfoFragment = new PersonalOverseasInfoManualAuthFragment();

    public UploadPersonalOverseasIDCardFragment idCardFragment = new UploadPersonalOverseasIDCardFragment();

    public PersonalOverseasSubmitMessageFragment submitMessageFragment = new PersonalOverseasSubmitMessageFragment();

    private void init() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        Bundle extras = safeIntent.getExtras();
        // Only this fragment gets the launch extras; the other two get no arguments here.
        personalInfoFragment.setArguments(extras);
        showInitialFragment();
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.personal.overseas.examine";
    }

    @Override
    public DeveloperInfo getDeveloperInfo() {
        return developerInfo2;
    }

    @Override
    public IndivDeveloper getIndivDeveloper() {
        return indivDeveloper2;
    }

    @Override
    public void initFragments() {
        mergeFragments(Arrays.asList(new BaseFragment[]{personalInfoFragment, idCardFragment, submitMessageFragment}));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the window is secure before anything is
        // drawn; Android then blocks screenshots of it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_certity_overseas);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().handleRequestPermissionsResult(this, requestCode, permissions, grantResults);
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
}
