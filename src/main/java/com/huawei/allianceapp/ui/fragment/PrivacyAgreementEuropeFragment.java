/*
 * Shows the first European privacy page, which explains the kinds of data collected and offers
 * cancel or next, with no agree button. onCreateView inflates the layout and binds mTvPermission
 * before filling it, so the text setup must follow the bind. Cancel refuses the terms through the
 * base class. Next replaces this page with PrivacyAgreementEuropeSecondFragment, where agreeing
 * happens.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.terms.PrivacyAgreementActivity;

/**
 * 隐私协议首页
 */
public class PrivacyAgreementEuropeFragment extends BasePrivacyFragment {
    public View rootView;

    @BindView(R.id.privacy_permission)
    public TextView mTvPermission;

    public final void setupPermissionText() {
        String accountInfo = getString(R.string.account_info_privacy);
        String deviceInfo = getString(R.string.device_info);
        String serviceUsageInfo = getString(R.string.service_usage_info);
        // Unlike the domestic page, this text takes no format arguments. The three data-type
        // titles are found in it and highlighted, and the word from R.string.here is turned into a
        // link.
        SpannableString spannableString = new SpannableString(getString(R.string.user_privacy_agreement_permission_eu_first));
        Context mContext = getContext();
        // If no context is attached, linkColor keeps whatever value it already had.
        if (mContext != null){
            linkColor = ContextCompat.getColor(mContext, R.color.alliance_standard_color_main);
        }
        highlightKeyword(spannableString, accountInfo);
        highlightKeyword(spannableString, deviceInfo);
        highlightKeyword(spannableString, serviceUsageInfo);
        linkText(spannableString, getString(R.string.here), 2);
        mTvPermission.setText(spannableString);
        ClickableLinkMovementMethod colorLinkMovementMethod = ClickableLinkMovementMethod.getInstance();
        colorLinkMovementMethod.setClickedColor(getResources().getColor(R.color.alliance_standard_color_blue_style, null));
        colorLinkMovementMethod.setPressedColor(getResources().getColor(R.color.emui_button_pressed, null));
        mTvPermission.setMovementMethod(colorLinkMovementMethod);
    }

    @OnClick({R.id.privacy_cancel, R.id.privacy_next})
    public void onClick(View view) {
        // Clicks are ignored while the base class reports refusing or agreeing as blocked.
        if (refuseOrAgreeBlocked()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.privacy_cancel) {
            refuseTerms();
        } else if (id == R.id.privacy_next) {
            // The host activity is cast to PrivacyAgreementActivity, so hosting this fragment in
            // any other activity makes next throw ClassCastException. A null activity skips
            // navigation.
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                ((PrivacyAgreementActivity) fragmentActivity).showFragment(new PrivacyAgreementEuropeSecondFragment());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.info("PrivacyAgreementEuropeFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_privacy_eu, container, false);
        ButterKnife.bind(this, rootView);
        setupPermissionText();
        return rootView;
    }
}
