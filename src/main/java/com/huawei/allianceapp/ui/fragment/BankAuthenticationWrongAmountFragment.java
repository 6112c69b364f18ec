/*
 * Shows the failure screen for a bank authentication whose confirmed amount was wrong. It offers
 * three actions: redo the bank step, switch to manual authentication, or go back. After inflating
 * and binding, initClickListeners wires the redo button directly and hands the other two views to
 * helpers inherited from BaseAuthFailedFragment.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseBankAuthenticationActivity;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthFailedFragment;

public class BankAuthenticationWrongAmountFragment extends BaseAuthFailedFragment {

    @BindView(R2.id.redoBankAuthentication)
    public Button redoBankAuthentication;

    @BindView(R2.id.manualAuthentication)
    public Button manualAuthentication;

    @BindView(R2.id.enterprise_basic_back_button)
    public ImageView enterprise_basic_back_button;

    @Override
    @NonNull
    public String getPageTag() {
        return "auth.enterprise.bank.confirmAmountError";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank_authentication_wrong_amount, container, false);
        // Views are bound before initClickListeners, so the three fields are non-null when
        // listeners are attached.
        ButterKnife.bind(this, v);

        initClickListeners();
        return v;
    }

    public final void initClickListeners() {
        redoBankAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getActivity(), EnterpriseBankAuthenticationActivity.class);
                // Starts EnterpriseBankAuthenticationActivity through ActivityNavigator; the
                // current activity is not finished here.
                ActivityNavigator.navigate(getActivity(), intent);
            }
        });

        // The manual-authentication and back actions are delegated to base-class helpers rather
        // than defined in this class.
        setManualAuthOnClick(manualAuthentication);
        setFinishOnClick(enterprise_basic_back_button);
    }
}
