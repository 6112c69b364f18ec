/*
 * Runs manual enterprise verification as four pages in the order basicInfoFragment,
 * paperworkFragment, idCardFragment, submitMessageFragment. initFragments merges them with any
 * fragments restored after re-creation. onCreate hands the intent extras, with hide set to false,
 * to the basic-information fragment and then shows page 0. Permission results are passed on to
 * PermissionManager.
 */
package com.huawei.allianceapp.features.realnameauthentication;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.PermissionManager;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.fragment.CorporateIDCardFragment;
import com.huawei.allianceapp.ui.fragment.EnterpriseBasicInformationFragment;
import com.huawei.allianceapp.ui.fragment.EnterprisePaperworkFragment;
import com.huawei.allianceapp.ui.fragment.EnterpriseSubmitMessageFragment;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;
import java.util.List;

public class EnterpriseManualAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {
    public EnterpriseBasicInformationFragment basicInfoFragment = new EnterpriseBasicInformationFragment();

    public EnterprisePaperworkFragment paperworkFragment = new EnterprisePaperworkFragment();

    public CorporateIDCardFragment idCardFragment = new CorporateIDCardFragment();

    public EnterpriseSubmitMessageFragment submitMessageFragment = new EnterpriseSubmitMessageFragment();

    @NonNull
    @Override
    public String getPageId() {
        return "auth.enterprise.artificial";
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Here the secure flag and window setup come before super.onCreate, which sets the flag
        // again and runs initFragments.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setupWindow();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enterprise_certification);

        AlianceAppLog.info(EnterpriseManualAuthenticationActivity.class.getSimpleName(), "onCreate");

        getSupportFragmentManager();
        SafeIntent intent = new SafeIntent(getIntent());
        Bundle bundle = intent.getExtras();
        // A start without extras still gets a bundle, so the hide flag can always be set.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("hide", false);
        basicInfoFragment.setArguments(bundle);
        // Saved state is restored only after onStart, so currentPage is still 0 here and the first
        // page is shown.
        showCurrentFragment();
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
        // Arrays.asList keeps this order, which becomes the page order that goNextPage and
        // goPreviousPage walk.
        List<BaseFragment> fragments = Arrays.asList(basicInfoFragment, paperworkFragment, idCardFragment, submitMessageFragment);
        mergeFragments(fragments);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission result is passed to the PermissionManager singleton after the default
        // handling.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
