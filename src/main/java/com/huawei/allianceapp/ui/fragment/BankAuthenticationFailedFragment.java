/*
 * Shows the failure page of the bank account check, identified as
 * "auth.enterprise.bank.confirmFail". After inflating and binding, it hands the
 * manual-authentication button and the back button to base class helpers. The
 * doAuthernticationLater view closes the host activity.
 */
package com.huawei.allianceapp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.fragment.base.BaseAuthFailedFragment;

/**
 * 银行账户组合认证校验失败
 */
public class BankAuthenticationFailedFragment extends BaseAuthFailedFragment {
    @BindView(R.id.changeToManualAuthentication)
    Button changeToManualAuthentication;
    @BindView(R.id.enterprise_basic_back_button)
    ImageView enterprise_basic_back_button;
    @BindView(R.id.doAuthernticationLater)
    TextView doAuthernticationLater;

    @NonNull
    @Override
    public String getPageId() {
        return "auth.enterprise.bank.confirmFail";
    }

    private void setupViews() {
        // setManualAuthOnClick and setFinishOnClick come from BaseAuthFailedFragment and need the
        // bound views, so setupViews must run after ButterKnife.bind.
        setManualAuthOnClick(changeToManualAuthentication);
        setFinishOnClick(enterprise_basic_back_button);
        doAuthernticationLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so a late click does nothing
                // instead of failing.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank_authentication_failed, container, false);
        ButterKnife.bind(this, v);
        setupViews();
        return v;
    }
}
