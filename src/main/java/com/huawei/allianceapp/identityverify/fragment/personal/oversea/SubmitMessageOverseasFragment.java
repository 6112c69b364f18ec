/*
 * A result page shown after an overseas verification is submitted, with buttons that return to the
 * main tab screen and a link to a help page in a web view. The view is inflated once and cached in
 * rootView, so listener binding, the user-info request and the name display run only on the first
 * onCreateView of the instance. The displayed name comes from the host activity, which must be a
 * ManualCertifyOverseasActivity. Subclasses supply only the page id and page type.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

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
import com.huawei.allianceapp.AccountManager2;
import com.huawei.allianceapp.ApiCallback;
import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceapp.MainTabActivity;
import com.huawei.allianceapp.NetworkErrorHandler;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.RegionManager;
import com.huawei.allianceapp.ServerConfig;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.identityverify.activity.personal.oversea.ManualCertifyOverseasActivity;
import com.huawei.allianceapp.ui.fragment.BaseFragment;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.Locale;

public abstract class SubmitMessageOverseasFragment extends BaseFragment {

    public View rootView;

    public ImageView backButton;

    public TextView nextButton;

    public TextView accountName;

    public TextView accountType;

    public TextView clickKnowMore;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reuses the cached view on later calls, so the request and setup below are not repeated.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_submit_message_overseas, container,
                    false);
            backButton = rootView.findViewById(R.id.enterprise_basic_back_button);
            this.nextButton = rootView.findViewById(R.id.nextBtn);
            accountName =  rootView.findViewById(R.id.accountName);
            accountType =  rootView.findViewById(R.id.accountType);
            clickKnowMore = rootView.findViewById(R.id.click_know_more);
            bindClickListeners();
            loadUserInfo();
            init();
        }
        return rootView;
    }

    /**
     * Requests user info with the second argument true; failures are routed to
     * NetworkErrorHandler.
     */
    private void loadUserInfo() {
        AccountManager2.getUserInfo(getContext(), true, new ApiCallback<UserInfo>() {
            @Override
            public void onFailure(int errorCode) {
                NetworkErrorHandler.handleFailure(getContext());
            }
        });
    }

    private void bindClickListeners() {
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next and back both return to the main tab screen, where CLEAR_TOP removes the
                // screens above it and SINGLE_TOP reuses an existing instance.
                Intent intent = new Intent(getActivity(), MainTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                IntentUtils.safeStartActivity(getActivity(), intent);
            }
        });

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                IntentUtils.safeStartActivity(getActivity(), intent);
            }
        });

        this.clickKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help page opens in a WebViewActivity with the NEW_TASK and MULTIPLE_TASK
                // flags.
                Intent intentRule = new Intent(getActivity(), WebViewActivity.class);
                intentRule.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intentRule.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                String authBaseUrl = ServerConfig.getAuthBaseUrl();
                // With no auth base URL, a warning is logged and no page is opened.
                if (TextUtils.isEmpty(authBaseUrl)) {
                    ForumLogger2.warnFormatted("SubmitMessageOverseasFragment", "grl web base urs not get");
                    return;
                }

                // The language part of the path is "en" when the region manager reports English
                // and "cn" otherwise, and it replaces the %s in the path.
                String language = "cn";
                if (RegionManager.getInstance().isEnglish()) {
                    language = "en";
                }

                intentRule.putExtra("Url",
                    String.format(
                        Locale.ENGLISH, authBaseUrl
                        + "/consumer/%s/doc/start/services-provided-by-huawei-developer-0000001053288028"
                        , language));
                IntentUtils.safeStartActivity(getContext(), intentRule);
            }
        });

    }

    private void init() {

        // The host must be a ManualCertifyOverseasActivity because the cast is unchecked; the name
        // stays at its layout default when the stored real name is blank.
        ManualCertifyOverseasActivity manualCertifyOverseasActivity =
                (ManualCertifyOverseasActivity) getActivity();

        String realName = manualCertifyOverseasActivity.getIndivDeveloper().getRealName();
        if (StringUtils2.hasText(realName)) {
            accountName.setText(realName);
        }
    }

}
