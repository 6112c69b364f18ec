/*
 * Shows the final screen after an enterprise verification is submitted: it displays the real name
 * held by the host activity, refreshes user info in the background and offers navigation away. The
 * back and confirm controls both return to MainTabActivity, clearing the activities above it,
 * while the know-more link opens a service document in WebViewActivity. onCreateView casts the
 * host, runs init before binding listeners and then queries user info; the only outcome that query
 * handles is a failure.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.identityverify.activity.base.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.StringUtils3;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

/**
 * 企业认证提交完毕界面
 */
public class EnterpriseSubmitSuccessFragment extends BaseFragment {
    private static final String TAG = "EnterpriseSubmitSuccessFragment";

    /**
     * 账号名称
     */
    public TextView accountNameView;

    /**
     * 账号类型
     */
    public TextView accountTypeView;

    /**
     * 确认按钮
     */
    public TextView nextButton;

    public ImageView backButton;

    public TextView knowMoreView;

    /**
     * EnterpriseAuthenticationBaseActivity对象
     */
    public EnterpriseAuthenticationBaseActivity authActivity;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_submit_success, container, false);
        accountNameView = view.findViewById(R.id.accountName);
        accountTypeView = view.findViewById(R.id.accountType);
        nextButton = view.findViewById(R.id.nextBtn);
        backButton = view.findViewById(R.id.enterprise_basic_back_button);
        knowMoreView = view.findViewById(R.id.click_know_more);
        // Unchecked cast: any other host activity throws ClassCastException here, before init
        // reads getDeveloperInfo().
        authActivity = (EnterpriseAuthenticationBaseActivity) getActivity();
        init();
        bindListeners();
        loadUserInfo();
        return view;
    }

    /**
     * 加载初始化用户信息
     */
    private void loadUserInfo() {
        // Only onFailure is overridden, so a successful result is not used by this fragment; on
        // failure, the network error handler receives this fragment's Context.
        AccountManager2.queryUserInfo(getContext(), true, new ApiCallback<UserInfo>() {
            @Override
            public void onFailure(int errorCode) {
                NetworkErrorHandler.handleFailure(EnterpriseSubmitSuccessFragment.this.getContext());
            }
        });
    }

    /**
     * 点击回退按钮
     *
     * @param view UI参数 | UI参数
     */
    private void onNextClick(View view) {
        // Bound to the back button: it opens MainTabActivity with CLEAR_TOP and SINGLE_TOP, so an
        // existing instance in the task is reused and the activities above it are finished.
        Intent intent = new Intent(getActivity(), MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtils.safeStartActivity(getActivity(), intent);
    }

    /**
     * 点击完成按钮
     *
     * @param view UI参数 | UI参数
     */
    private void onHomeClick(View view) {
        // Same navigation as onNextClick, but bound to the confirm button.
        Intent intent = new Intent(getActivity(), MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        IntentUtils.safeStartActivity(getActivity(), intent);
    }

    private void openServiceAgreement(View view) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // setFlags replaces any earlier flags, and addFlags then adds NEW_TASK, so both
        // MULTIPLE_TASK and NEW_TASK end up set.
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String grlWebBaseUrl = ServerConfig.getGrlWebBaseUrl();
        // Without a base address, nothing is started and only a warning is logged.
        if (TextUtils.isEmpty(grlWebBaseUrl)) {
            AppLog.logWarning(TAG, "grl web base urs not get");
            return;
        }
        // The language path segment is "en" when the region is overseas and "cn" otherwise.
        intent.putExtra(
                "Url",
                String.format(Locale.ENGLISH, grlWebBaseUrl + "/consumer/%s/doc/start/services-provided-by"
                                + "-huawei-developer-0000001053288028", RegionManager.getInstance().isOverseas() ? "en" : "cn"));
        IntentUtils.safeStartActivity(this.getContext(), intent);
    }

    /**
     * 事件监听器
     */
    private void bindListeners() {
        // Despite the method names, the back button runs onNextClick and the next button runs
        // onHomeClick; both lead to MainTabActivity.
        backButton.setOnClickListener(this::onNextClick);
        nextButton.setOnClickListener(this::onHomeClick);
        knowMoreView.setOnClickListener(this::openServiceAgreement);
    }

    /**
     * 界面初始化
     */
    private void init() {
        // Shows the real name that DunsIdentityInformationFragment.saveContactInfo writes to getDeveloperInfo().
        // An empty name leaves the view's layout text.
        String accountName = authActivity.getDeveloperInfo().getRealName();
        if (StringUtils3.hasText(accountName)) {
            accountNameView.setText(accountName);
        }
    }

    @Override
    public AppPageType getPageType() {
        return AppPageType.REGISTRY;
    }

    @Override
    public String getPageId() {
        return "auth.enterprise.overseas.submit.ok";
    }
}
