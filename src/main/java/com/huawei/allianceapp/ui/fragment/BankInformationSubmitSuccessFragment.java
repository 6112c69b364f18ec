/*
 * Shows the result screen after enterprise bank information is submitted and fills a tip string
 * with the user's login name and the submitted bank account. onCreateView binds the views, casts
 * the host to EnterpriseAuthenticationBaseActivity, requests user info and attaches listeners. A
 * successful request saves the user and renders the tip; a failed one shows a toast. The confirm
 * button closes the host and opens MainTabActivity, while the back image only closes the host.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;

public class BankInformationSubmitSuccessFragment extends BaseFragment {
    public Context context;

    /**
     * Host activity cast once in initActivity; the click handlers and showSubmitTip both read it,
     * including the bank info returned by getBankInfo.
     */
    public EnterpriseAuthenticationBaseActivity activity;

    @BindView(R2.id.confirm)
    public Button confirm;

    @BindView(R2.id.bankSubmitTip)
    public TextView bankSubmitTip;

    @BindView(R2.id.enterprise_basic_back_button)
    public ImageView enterprise_basic_back_button;

    @Override
    @NonNull
    public String getPageTag() {
        return "auth.enterprise.bank.subResult";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank_information_submit_success, container, false);
        ButterKnife.bind(this, v);

        // initActivity runs before loadUserInfo and the listeners because both the callback path
        // through showSubmitTip and the click handlers dereference activity.
        initActivity();
        loadUserInfo();
        initClickListeners();
        return v;
    }

    public final void loadUserInfo() {
        UserInfoManager.requestUserInfo(context, true, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                showSubmitTip(userInfo);
            }

            @Override
            public void onFailure(int error) {
                ToastUtils.show(context);
            }
        });
    }

    public final void initActivity() {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (EnterpriseAuthenticationBaseActivity)getActivity();
    }

    public final void initClickListeners() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is finished first, then MainTabActivity is started from the stored
                // context, so the finished authentication screen does not stay behind the new one.
                activity.finish();
                final Intent intent = new Intent(getActivity(), MainTabActivity.class);
                ActivityNavigator.navigate(context, intent);
            }
        });
        enterprise_basic_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    public final void showSubmitTip(UserInfo userInfo) {
        if(context != null) {
            UserInfoManager.saveUserInfo(context.getApplicationContext(), userInfo);
        }
        String srcTip = getString(R.string.bank_submit_tip);
        String accountName = userInfo.getLoginUserName();
        // Each placeholder is replaced only when its value is non-empty, and String.replace
        // substitutes every occurrence. For example, with login name acme and an empty bank
        // account, every #accountName# becomes acme while the template keeps its literal
        // #bankAccount# text.
        if(!TextUtils.isEmpty(accountName)) {
            srcTip = srcTip.replace("#accountName#", accountName);
        }

        String bankAccount = activity.getBankInfo().getBankAccount();
        if(!TextUtils.isEmpty(bankAccount)) {
            srcTip = srcTip.replace("#bankAccount#", bankAccount);
        }

        bankSubmitTip.setText(srcTip);
    }
}
