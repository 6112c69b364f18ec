/*
 * Hosts personal bank-card authentication using a bank-card fragment and an information-completion
 * fragment. onCreate secures the window, sets pan mode for the keyboard, inflates the layout and
 * starts an asynchronous fetch of the auth state. Nothing is shown until the fetch's callback
 * runs. The callback compares the fetched state with beforeAuthStatus and records whether it
 * changed. loadAuthFragments then gives the same extras to both fragments and either shows the
 * current fragment or moves the base class on to the next page.
 */
package com.huawei.allianceapp.features.realnameauthentication.personal;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.AuthStateFetcher;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.WindowStateHelper;
import com.huawei.allianceapp.beans.http.GetAuthStateRsp;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ui.fragment.PersonalInfoBankCardAuthFragment;
import com.huawei.allianceapp.ui.fragment.PersonalInfoPerfectAuthFragment;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

/**
 * 个人银行卡认证信息提交界面
 *
 */
public class PersonalBankCardAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {
    public PersonalInfoBankCardAuthFragment bankCardAuthFragment;

    public PersonalInfoPerfectAuthFragment perfectAuthFragment;

    /**
     * The expected status before this authentication, fixed at 1 and compared with the fetched
     * state.
     */
    public int beforeAuthStatus;

    /**
     * Written only by the fetch callback; before the callback runs it stays false.
     */
    public boolean needShowSuccess;

    public PersonalBankCardAuthenticationActivity() {
        bankCardAuthFragment = new PersonalInfoBankCardAuthFragment();
        perfectAuthFragment = new PersonalInfoPerfectAuthFragment();
        beforeAuthStatus = 1;
        needShowSuccess = false;
    }

    @Override
    public String getAuthPage() {
        return "auth.personal.bank.card.examine";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window so the focused input field stays visible, rather than
        // resizing the layout, when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_personal_bank_card_authentication);
        fetchAuthState();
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
        mergeFragments(Arrays.<BaseFragment>asList(bankCardAuthFragment, perfectAuthFragment));
    }

    public final void loadAuthFragments() {
        Bundle args = new SafeIntent(getIntent()).getExtras();
        // Both fragments share the same extras Bundle.
        bankCardAuthFragment.setArguments(args);
        perfectAuthFragment.setArguments(args);
        // A fetched state of 1 gives needShowSuccess false and calls goNextPage. Any other value,
        // for example 2, gives true and calls showCurrentFragment.
        if (needShowSuccess) {
            showCurrentFragment();
        } else {
            goNextPage();
        }
    }

    public final void fetchAuthState() {
        AuthStateFetcher.fetchAuthState(this, new AuthStateFetcher.AuthStateCallback() {
            @Override
            public void callback(GetAuthStateRsp authState) {
                // Fragment loading is driven from this callback, so it happens only once the auth
                // state has arrived.
                needShowSuccess = authState.getAuthState() != beforeAuthStatus;
                loadAuthFragments();
            }
        });
    }
}
