/*
 * Shows the privacy agreement screen and chooses which agreement page to host. onCreate sets the
 * layout, fills the welcome, app-name and intro texts, registers a force-exit receiver once, and
 * picks a BasePrivacyFragment for the region. showFragment is the only path that swaps pages, and
 * it records the last BasePrivacyFragment in currentFragment. onBackPressed reads that field to
 * step back from the second European page to the first; otherwise it finishes and broadcasts the
 * force-exit action. onDestroy unregisters the observer that initExitReceiver created.
 */
package com.huawei.allianceapp.terms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.BroadcastHelper;
import com.huawei.allianceapp.ForceExitManager;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.terms.fragment.BasePrivacyFragment;
import com.huawei.allianceapp.terms.fragment.PrivacyAgreementDomesticFragment;
import com.huawei.allianceapp.terms.fragment.PrivacyAgreementEuropeFragment;
import com.huawei.allianceapp.terms.fragment.PrivacyAgreementEuropeSecondFragment;
import com.huawei.allianceapp.terms.fragment.PrivacyAgreementOverseaFragment;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;

/**
 * 隐私政策弹框界面
 *
 */
public class PrivacyAgreementActivity extends ExtraInfoActivity {
    /**
     * Holds the last BasePrivacyFragment passed to showFragment; onBackPressed uses its type to
     * decide between stepping back and exiting.
     */
    public BasePrivacyFragment currentFragment;
    public ForceExitManager forceExitReceiver;
    public TextView welCome;
    public TextView appName;
    public TextView appIntro;

    @Override
    public AppPageType getPageType() {
        return AppPageType.AGREEMENT;
    }

    @Override
    public String getPageId() {
        return "privacyAgreement";
    }

    private void initView() {
        welCome = findViewById(R.id.privacy_welcome);
        appName = findViewById(R.id.privacy_app_name);
        appIntro = findViewById(R.id.privacy_app_desc);
    }

    /**
     * The null check means repeated calls register only one ForceExitManager, and onDestroy reads
     * this field to unregister its observer.
     */
    public void initExitReceiver() {
        if (forceExitReceiver == null) {
            forceExitReceiver = new ForceExitManager();
            forceExitReceiver.registerPrivacyForceExit();
        }
    }

    /**
     * 替换fragment
     *
     * @param fragment 替换的fragment
     */
    public void showFragment(Fragment fragment) {
        // Each call replaces whatever is in the container, so only one agreement page is attached
        // at a time. commitAllowingStateLoss lets the swap happen even after the activity state
        // has been saved, though such a swap is then not restored.
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.privacy_agreement_container, fragment);
        transaction.commitAllowingStateLoss();
        if (fragment instanceof BasePrivacyFragment) {
            currentFragment = (BasePrivacyFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the second European page rebuilds the first page instead of leaving. For eu:
        // first page, then next to the second page, then back to the first page, then back again
        // exits.
        if (currentFragment instanceof PrivacyAgreementEuropeSecondFragment) {
            showFragment(new PrivacyAgreementEuropeFragment());
        } else {
            super.onBackPressed();
            setResult(Activity.RESULT_CANCELED);
            BroadcastHelper.getInstance().sendBroadcast("com.huawei.allianceapp.PRIVACY_AGREEMENT_FORCE_EXIT_ACTION",
                    new Intent("com.huawei.allianceapp.PRIVACY_AGREEMENT_FORCE_EXIT_ACTION"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        initView();
        RegionManager regionManager = RegionManager.getInstance();
        bindTexts();
        initExitReceiver();
        // The region code picks the page: cn and any other unlisted code get the domestic page, eu
        // gets the two-step European flow, and afl and ru get the overseas page.
        switch (regionManager.getRegionCode()) {
            case "cn":
                currentFragment = new PrivacyAgreementDomesticFragment();
                break;
            case "eu":
                currentFragment = new PrivacyAgreementEuropeFragment();
                break;
            case "afl":
            case "ru":
                currentFragment = new PrivacyAgreementOverseaFragment();
                break;
            default:
                currentFragment = new PrivacyAgreementDomesticFragment();
                break;
        }
        // Goes through showFragment so the container and currentFragment stay in step.
        showFragment(currentFragment);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer that initExitReceiver registered for the same force-exit action;
        // onCreate always sets it up before this can run.
        BroadcastHelper.getInstance().unregisterReceiver("com.huawei.allianceapp.PRIVACY_AGREEMENT_FORCE_EXIT_ACTION",
                forceExitReceiver.getExitObserver());
    }

    private void bindTexts() {
        // The same overseas flag is passed to all three lookups, so they resolve the same way.
        boolean flexible = RegionManager.getInstance().isOverseas();
        welCome.setText(StringUtils3.getLocalizedString(this, "user_privacy_agreement_welcome", flexible));
        appName.setText(StringUtils3.getLocalizedString(this, "huawei_developer_alliance", flexible));
        appIntro.setText(StringUtils3.getLocalizedString(this, "user_privacy_agreement_desc", flexible));
    }
}
