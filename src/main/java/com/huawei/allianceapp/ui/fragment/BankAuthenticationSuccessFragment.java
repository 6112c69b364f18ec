/*
 * Shows the confirmation screen after enterprise bank authentication succeeds. Once the view is
 * inflated and bound, the confirm button and the back image both close the host activity. A
 * user-info request is also started, and its result is saved through UserInfoManager. The context
 * captured in onAttach is shared by the request, the failure toast and the save step, so onAttach
 * must run before onCreateView, which the fragment lifecycle ensures.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.R2;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.UserInfoManager;

public class BankAuthenticationSuccessFragment extends BaseFragment {
    /**
     * Host context stored by onAttach; nothing here clears it, so it is null only if the fragment
     * was never attached.
     */
    public Context context;

    @BindView(R2.id.confirm)
    public Button confirm;

    @BindView(R2.id.enterprise_basic_back_button)
    public ImageView enterprise_basic_back_button;

    @Override
    @NonNull
    public String getPageTag() {
        return "auth.enterprise.bank.confirmSuccess";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank_authentication_success, container, false);
        // Binding must come before initClickListeners, because that method dereferences the bound
        // confirm and back views.
        ButterKnife.bind(this, v);
        initClickListeners();
        loadUserInfo();
        return v;
    }

    public final void loadUserInfo() {
        UserInfoManager.requestUserInfo(context, true, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                saveUserInfo(userInfo);
            }

            @Override
            public void onFailure(int error) {
                ToastUtils.show(context);
            }
        });
    }

    public final void initClickListeners() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        enterprise_basic_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    public final void saveUserInfo(UserInfo userInfo) {
        // Skips the save when no context was attached; otherwise it stores the fetched user
        // through the application context rather than the host activity.
        if(context != null) {
            UserInfoManager.saveUserInfo(context.getApplicationContext(), userInfo);
        }
    }
}
