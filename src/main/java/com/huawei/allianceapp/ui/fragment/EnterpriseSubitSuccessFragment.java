/*
 * Shows the confirmation page after an enterprise authentication submission. It displays the
 * stored account name, sends the user back to the main tab screen, and can open a help page in a
 * web view. onCreateView inflates the layout, binds the annotated views and takes the hosting
 * activity, then fills the account name, wires the click handlers and starts a user info refresh;
 * the first two steps need the bound views and the activity. onDestroyView unbinds the views, so
 * no code may touch them after that.
 */
package com.huawei.allianceapp.ui.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.huawei.alliance.oauth.beans.UserInfo;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ToastUtils;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.features.realnameauthentication.EnterpriseAuthenticationBaseActivity;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.Logger;
import com.huawei.allianceapp.StringUtils;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.ResultCallback;
import com.huawei.allianceapp.UserInfoManager;
import com.huawei.allianceapp.ServerConfig;

import java.util.Locale;

/**
 * 提交成功
 */
public class EnterpriseSubitSuccessFragment extends BaseFragment {
    @BindView(R.id.enterprise_basic_back_button)
    public ImageView backButton;
    @BindView(R.id.accountName)
    public TextView accountName;
    @BindView(R.id.accountType)
    public TextView accountType;
    @BindView(R.id.nextBtn)
    public TextView nextBtn;
    @BindView(R.id.click_know_more)
    public TextView clickKnowMore;

    public static String TAG = EnterpriseSubitSuccessFragment.class.getSimpleName();
    public EnterpriseAuthenticationBaseActivity activity;
    private Unbinder unbinder;

    /**
     * 加载个人信息
     */
    public final void loadUserInfo() {
        // Requests fresh user info, and if the fragment is still attached when the callback
        // arrives, stores the result through the application context rather than the fragment's
        // own context.
        UserInfoManager.fetchUserInfo(getContext(), true,
                new ResultCallback<UserInfo>() {
                    @Override
                    public void onSuccess(final UserInfo result) {
                        if (getContext() != null) {
                            UserInfoManager.saveUserInfo(getContext().getApplicationContext(), result);
                        }
                    }

                    @Override
                    public void onFailure(final int resultCode) {
                        // A failed fetch only shows a generic error toast and leaves the page as
                        // it is.
                        ToastUtils.showErrorToast(getContext());
                    }
                });
    }

    /**
     * 加载登录的名称
     */
    public final void loadAccountName() {
        // Reads the name from app data under the key accountname with an empty default; when the
        // value is empty, the TextView keeps whatever text the layout gave it.
        String account = String.valueOf(SpUtils.getAppData(activity, "accountname", ""));
        if (StringUtils.isNotEmpty(account)) {
            accountName.setText(account);
        }
    }

    /**
     * 初始化点击事件
     */
    public final void setupClickListeners() {
        backButton.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MainTabActivity.class);
            // With CLEAR_TOP and SINGLE_TOP together, an existing MainTabActivity in the task is
            // reused and the activities above it, including this one, are finished, instead of a
            // new main screen being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityNavigator.startActivity(getActivity(), intent);
        });

        // The next button does exactly what the back arrow does.
        nextBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MainTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityNavigator.startActivity(getActivity(), intent);
        });


        clickKnowMore.setOnClickListener(view -> {
            // 跳转知会更多
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // setFlags replaces any earlier flags, and addFlags then ORs in NEW_TASK, so the web
            // view starts with both MULTIPLE_TASK and NEW_TASK set.
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String url = ServerConfig.getWebBaseUrl();
            if (!TextUtils.isEmpty(url)) {
                // The page address is the web base URL followed by the consumer doc path, with en
                // for overseas regions and cn otherwise; for example, overseas gives base +
                // /consumer/en/doc/start/... . Locale.ENGLISH keeps the formatting independent of
                // the device language.
                intent.putExtra("Url",
                        String.format(Locale.ENGLISH,
                                url +
                                        "/consumer/%s/doc/start/services-provided-by-example-developer-0000000000000000",
                                RegionManager.getInstance().isOverseas()
                                        ? "en" : "cn"));
                ActivityNavigator.startActivity(getContext(), intent);
            } else {
                // With no base URL, no activity starts and only an error is logged.
                Logger.error(TAG, "grl web base urs not get");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_enterprise_submit_success, container,
                false);

        // ButterKnife.bind builds the matching _ViewBinding class, which fills the @BindView
        // fields; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The cast throws ClassCastException unless the host is an
        // EnterpriseAuthenticationBaseActivity, and it must come before loadAccountName, which
        // reads app data through this activity.
        activity = (EnterpriseAuthenticationBaseActivity) getActivity();

        loadAccountName();
        setupClickListeners();
        loadUserInfo();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so the Unbinder is cleared after use and skipped when it
        // is already null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
