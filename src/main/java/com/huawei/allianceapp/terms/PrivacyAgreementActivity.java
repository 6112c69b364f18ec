/*
 * Shows the privacy agreement screen. On creation it binds three header text views, fills them
 * from named string resources, and picks a first agreement fragment from the app's region code.
 * showFragment swaps each fragment into one container and records the last privacy fragment in
 * currentFragment. onBackPressed reads that field: from the second European step it returns to the
 * first European step, otherwise it leaves with a cancelled result and a force-exit broadcast.
 */
package com.huawei.allianceapp.terms;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ui.activity.ExtraInfoActivity;
import com.huawei.allianceapp.ui.fragment.BasePrivacyFragment;
import com.huawei.allianceapp.ui.fragment.PrivacyAgreementDomesticFragment;
import com.huawei.allianceapp.ui.fragment.PrivacyAgreementEuropeFragment;
import com.huawei.allianceapp.ui.fragment.PrivacyAgreementEuropeSecondFragment;
import com.huawei.allianceapp.ui.fragment.PrivacyAgreementOverseaFragment;

public class PrivacyAgreementActivity extends ExtraInfoActivity {
    @BindView(R.id.privacy_welcome)
    public TextView welcomeText;
    @BindView(R.id.privacy_app_name)
    public TextView appNameText;
    @BindView(R.id.privacy_app_desc)
    public TextView appDescText;
    /**
     * Holds the last BasePrivacyFragment passed to showFragment; onBackPressed relies on it to
     * choose between stepping back and exiting.
     */
    public BasePrivacyFragment currentFragment;

    @NonNull
    @Override
    public String getPageName() {
        return "privacyAgreement";
    }

    @Override
    public void onBackPressed() {
        // A fresh first European fragment replaces the second step, so back moves one step within
        // the European flow instead of closing the screen.
        if (currentFragment instanceof PrivacyAgreementEuropeSecondFragment) {
            showFragment(new PrivacyAgreementEuropeFragment());
        } else {
            super.onBackPressed();
            // The cancelled result and the broadcast follow the superclass call; the broadcast
            // goes through LocalBroadcastManager, so only receivers in this app's process get it.
            setResult(RESULT_CANCELED);
            LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(new Intent("com.huawei.allianceapp.FORCE_EXIT_ACTION"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        // Binding must come before refreshTexts, because the three text fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        RegionManager regionManager = AllianceApplication.getInstance().getRegionManager();
        refreshTexts();
        // For example, "eu" gives the European fragment, "ru" or "afl" the oversea one, and "cn"
        // or any other code the domestic one; a null code would throw NullPointerException in this
        // string switch.
        switch (regionManager.getRegionCode()) {
            // EU共同体
            case "eu":
                currentFragment = new PrivacyAgreementEuropeFragment();
                break;
            case "ru":
            case "afl":
                currentFragment = new PrivacyAgreementOverseaFragment();
                break;
            case "cn":
            default:
                currentFragment = new PrivacyAgreementDomesticFragment();
                break;
        }
        showFragment(currentFragment);
    }

    public final void refreshTexts() {
        // The same isNew flag goes to each of the three lookups along with the resource name.
        boolean isNew = AllianceApplication.getInstance().isNew();
        welcomeText.setText(StringUtils.getStringByName(this, "user_privacy_agreement_welcome", isNew));
        appNameText.setText(StringUtils.getStringByName(this, "huawei_developer_alliance", isNew));
        appDescText.setText(StringUtils.getStringByName(this, "user_privacy_agreement_desc", isNew));
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.privacy_agreement_container, fragment);
        // commitAllowingStateLoss lets the replace go through even after the activity state is
        // saved, though the change may then be lost on restore.
        ft.commitAllowingStateLoss();
        // Fragments of other types are still shown but leave currentFragment unchanged.
        if (fragment instanceof BasePrivacyFragment) {
            currentFragment = (BasePrivacyFragment) fragment;
        }
    }
}
