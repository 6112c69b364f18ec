/*
 * Hosts two fragments for a local developer's personal authentication: bank-card authentication
 * and completing personal info. Both get the same intent extras. onCreate blocks screenshots,
 * shows the layout and fetches the authentication state. handleAuthState then decides the route:
 * state 1 goes to goToNextPage(), and any other state to showInitialFragment().
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.WindowSecurityHelper;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.identityverify.bean.GetAuthStateRsp;
import com.huawei.allianceapp.identityverify.fragment.personal.local.PersonalInfoBankCardAuthFragment;
import com.huawei.allianceapp.identityverify.fragment.personal.local.PersonalInfoPerfectAuthFragment;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.IdentityVerifyApi;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.Arrays;

/**
 * 本地开发者 个人认证
 *
 */
public class PersonalBankCardAuthenticationActivity extends EnterpriseAuthenticationBaseActivity {
    public PersonalInfoBankCardAuthFragment bankCardAuthFragment =
            new PersonalInfoBankCardAuthFragment();

    public PersonalInfoPerfectAuthFragment perfectAuthFragment =
            new PersonalInfoPerfectAuthFragment();

    /**
     * Set only by handleAuthState, and read by init() to choose between the first fragment and the
     * next page.
     */
    public boolean needPerfectAuth = false;

    /**
     * Both fragments get the same extras before either is shown.
     */
    private void init() {
        Bundle extras = new SafeIntent(getIntent()).getExtras();
        bankCardAuthFragment.setArguments(extras);
        perfectAuthFragment.setArguments(extras);
        if (needPerfectAuth) {
            showInitialFragment();
        } else {
            goToNextPage();
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.personal.bank.card.examine";
    }

    @Override
    public void initFragments() {
        // The list order gives the fragment sequence the base class works through: bank card
        // first, then info completion.
        mergeFragments(Arrays.<BaseFragment>asList(bankCardAuthFragment, perfectAuthFragment));
    }

    public final void requestAuthState() {
        IdentityVerifyApi
            .fetchAuthState(this::handleAuthState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 防止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // 修改键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_personal_bank_card_authentication);
        // The page stays behind waitLayout until handleAuthState answers, and only then are the
        // fragments chosen.
        requestAuthState();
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

    public final void handleAuthState(GetAuthStateRsp authStateRsp) {
        findViewById(R.id.waitLayout).setVisibility(View.GONE);
        // Auth state 1 skips the initial fragment. Any other value, including one not otherwise
        // handled, routes to showInitialFragment().
        if (authStateRsp.getAuthState() == 1) {
            needPerfectAuth = false;
        } else {
            needPerfectAuth = true;
        }
        init();
    }
}
