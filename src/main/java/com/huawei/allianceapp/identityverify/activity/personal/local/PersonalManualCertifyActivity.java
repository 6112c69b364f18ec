/*
 * Hosts the manual ID-card certification flow as two fragments: a basic-info form followed by an
 * ID card upload. onCreate applies FLAG_SECURE, inflates the layout and calls init. init hands the
 * launching intent's extras to the basic-info fragment only, then asks the base class to show the
 * first fragment. initFragments gives the base class both fragments in display order. Permission
 * results are also forwarded to the shared PermissionManager.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.fragment.personal.local.PersonalInfoBasicFragment;
import com.huawei.allianceapp.identityverify.fragment.personal.local.UploadPersonalIDCardFragment;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

public class PersonalManualCertifyActivity extends EnterpriseAuthenticationBaseActivity {

    /**
     * Created with the activity and given the launching extras in init, such as mobile, email and
     * UserType from the chooser screen.
     */
    public PersonalInfoBasicFragment basicInfoFragment = new PersonalInfoBasicFragment();

    /**
     * Receives no arguments here, unlike basicInfoFragment.
     */
    public UploadPersonalIDCardFragment idCardFragment = new UploadPersonalIDCardFragment();

    private void init() {
        SafeIntent intent = new SafeIntent(getIntent());
        // The whole extras bundle is handed on, so any key the caller sets reaches the basic-info
        // fragment.
        Bundle bundle = intent.getExtras();
        basicInfoFragment.setArguments(bundle);
        showInitialFragment();
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.personal.examine";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_certity);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The super call runs first, then PermissionManager gets the same request code and results
        // so it can act on them for this activity.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowSecurityHelper.enableProtection(getWindow());
    }


    @Override
    public void onStop() {
        super.onStop();
        WindowSecurityHelper.disableProtection(getWindow());
    }

    @Override
    public void initFragments() {
        // The list order sets the order of the steps, with basic info before the ID card upload.
        mergeFragments(Arrays.asList(new BaseFragment[]{basicInfoFragment, idCardFragment}));
    }
}
