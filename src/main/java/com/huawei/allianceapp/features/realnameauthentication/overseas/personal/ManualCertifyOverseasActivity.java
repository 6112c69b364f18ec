/*
 * Runs the manual certification flow for an overseas personal developer in three fragment steps:
 * entering information, uploading the ID card, and a submit message. The activity owns one
 * DeveloperInfo and one IndivDeveloper, created with the activity and exposed through getters, so
 * every caller holding this activity gets the same objects. onCreate secures the window, inflates
 * the layout and calls setupFragmentArgs. That passes the launch extras to the first step and
 * shows the current fragment. Permission results are passed to the base class and then to
 * PermissionManager.
 */
package com.huawei.allianceapp.features.realnameauthentication.overseas.personal;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.fragment.PersonalOverseasInfoManualAuthFragment;
import com.huawei.allianceapp.ui.fragment.PersonalOverseasSubmitMessageFragment;
import com.huawei.allianceapp.ui.fragment.UploadPersonalOverseasIDCardFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

/**
 * 个人开发者：手动认证填写个人信息界面
 *
 */
public class ManualCertifyOverseasActivity extends EnterpriseAuthenticationBaseActivity {
    /**
     * Created new with each activity instance and not rebuilt from saved state, so anything stored
     * here lasts only as long as the activity object.
     */
    public DeveloperInfo developerInfo = new DeveloperInfo();

    public IndivDeveloper individualDeveloper = new IndivDeveloper();

    public PersonalOverseasInfoManualAuthFragment manualAuthFragment = new PersonalOverseasInfoManualAuthFragment();

    public UploadPersonalOverseasIDCardFragment uploadIdCardFragment = new UploadPersonalOverseasIDCardFragment();

    public PersonalOverseasSubmitMessageFragment submitMessageFragment =
            new PersonalOverseasSubmitMessageFragment();

    @NonNull
    @Override
    public String getAuthPage() {
        return "auth.personal.overseas.examine";
    }

    @Override
    public DeveloperInfo getDeveloperInfo() {
        return developerInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window already exists before onCreate, so the secure flag can be set before
        // super.onCreate; it is in place before any content is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_certity_overseas);

        setupFragmentArgs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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
        // The fragments are passed in entry, upload and submit-message order.
        mergeFragments(Arrays.<BaseFragment>asList(manualAuthFragment, uploadIdCardFragment, submitMessageFragment));
    }

    public IndivDeveloper getIndivDeveloper() {
        return individualDeveloper;
    }

    /**
     * Only the first step receives the launch extras, and it must run after setContentView so the
     * fragment container exists when showCurrentFragment runs.
     */
    public final void setupFragmentArgs() {
        Bundle args = new SafeIntent(getIntent()).getExtras();
        manualAuthFragment.setArguments(args);
        showCurrentFragment();
    }
}
