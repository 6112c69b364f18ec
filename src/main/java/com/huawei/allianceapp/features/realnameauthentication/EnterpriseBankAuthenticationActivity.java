/*
 * Runs enterprise verification by bank payment as three pages: basic information, bank information
 * and a submit-success page. initFragments, called from the base onCreate, adds them to the shared
 * list in that order without merging. onCreate then adds the first page itself under its own tag.
 * The intent extras, with legalManRequired set to true, become that page's arguments.
 */
package com.huawei.allianceapp.features.realnameauthentication;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.ui.fragment.BankInformationSubmitSuccessFragment;
import com.huawei.allianceapp.ui.fragment.EnterpriseBankInformationFragment;
import com.huawei.allianceapp.ui.fragment.EnterpriseBasicInformationFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

public class EnterpriseBankAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {
    public EnterpriseBasicInformationFragment basicInfoFragment = new EnterpriseBasicInformationFragment();

    public EnterpriseBankInformationFragment bankInfoFragment = new EnterpriseBankInformationFragment();

    public BankInformationSubmitSuccessFragment submitSuccessFragment = new BankInformationSubmitSuccessFragment();

    @NonNull
    @Override
    public String getPageId() {
        return "auth.enterprise.bank";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setupWindow();
        setContentView(R.layout.activity_enterprise_bank_authenticatioin);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit is asynchronous, so the fragment is not yet attached when setArguments runs
        // below.
        transaction.add(R.id.frame_layout_auth_fragment, basicInfoFragment, "enterpriseBasicInformationFragment")
            .commit();

        SafeIntent intent = new SafeIntent(getIntent());
        Bundle bundle = intent.getExtras();
        // The extras bundle itself is changed and then handed to the fragment.
        bundle.putBoolean("legalManRequired", true);

        basicInfoFragment.setArguments(bundle);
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
        // The fields are used directly, so after re-creation the list holds these new instances
        // rather than any fragments restored by the FragmentManager.
        super.getFragments2().add(basicInfoFragment);
        super.getFragments2().add(bankInfoFragment);
        super.getFragments2().add(submitSuccessFragment);
    }
}
