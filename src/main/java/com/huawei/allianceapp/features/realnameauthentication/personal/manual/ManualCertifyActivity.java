/*
 * Runs the personal manual real-name authentication flow. onCreate marks the window secure,
 * inflates the layout, hands the launching intent's extras to the personal-info fragment and shows
 * the current fragment. initFragments registers the three fragment fields in a fixed order:
 * personal info, ID-card upload, then submit message. The DeveloperInfo and IndivDeveloper objects
 * are created with the activity and returned by its getters. Permission results also go to
 * PermissionManager, and WindowStateHelper is attached in onStart and detached in onStop.
 */
package com.huawei.allianceapp.features.realnameauthentication.personal.manual;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.alliance.oauth.beans.DeveloperInfo;
import com.huawei.alliance.oauth.beans.IndivDeveloper;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.fragment.PersonalInfoManualAuthFragment;
import com.huawei.allianceapp.ui.fragment.PersonalSubmitMessageFragment;
import com.huawei.allianceapp.ui.fragment.UploadPersonalIDCardFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

/**
 * 个人手动认证流程页面
 *
 */
public class ManualCertifyActivity extends EnterpriseAuthenticationBaseActivity {

    /**
     * Created once per activity instance and returned by getDeveloperInfo, so callers that use the
     * getter share this one object.
     */
    public DeveloperInfo mDeveloperInfo = new DeveloperInfo();
    public IndivDeveloper mIndivDeveloper = new IndivDeveloper();
    public PersonalInfoManualAuthFragment personalInfoFragment = new PersonalInfoManualAuthFragment();
    public UploadPersonalIDCardFragment uploadIdCardFragment = new UploadPersonalIDCardFragment();
    public PersonalSubmitMessageFragment submitMessageFragment = new PersonalSubmitMessageFragment();

    @Override
    @NonNull
    public String getPageId() {
        return "auth.personal.examine";
    }

    @Override
    public DeveloperInfo getDeveloperInfo() {
        return mDeveloperInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate and before any content is inflated, so the
        // window is never shown without it; Android then blocks screenshots and display on
        // non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_certity);
        // Runs after setContentView, because it ends by showing a fragment.
        passExtrasToFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowStateHelper.attach(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowStateHelper.detach(getWindow());
    }

    @Override
    public void initFragments() {
        // The list order is the order of the steps in the flow.
        mergeFragments(Arrays.asList(new BaseFragment[]{personalInfoFragment, uploadIdCardFragment, submitMessageFragment}));
    }

    public IndivDeveloper getIndividualDeveloper() {
        return mIndivDeveloper;
    }

    public final void passExtrasToFragment() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        Bundle extras = safeIntent.getExtras();
        // Only the first fragment receives the launch extras. Android rejects setArguments once a
        // fragment's state is saved, so this is set before showCurrentFragment runs.
        personalInfoFragment.setArguments(extras);
        showCurrentFragment();
    }
}
