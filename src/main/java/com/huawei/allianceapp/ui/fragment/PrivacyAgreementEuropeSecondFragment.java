/*
 * Shows the second European privacy page, where the user agrees to or refuses the terms.
 * onCreateView inflates the layout, binds mTvPermission and then fills it with text that
 * highlights the network permission title and links the user agreement. Both buttons are ignored
 * while the base class reports refusing or agreeing as blocked; otherwise they call refuseTerms or
 * agreeTerms.
 */
package com.huawei.allianceapp.ui.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.allianceapp.R;

/**
 * 欧洲隐私协议第二页
 */
public class PrivacyAgreementEuropeSecondFragment extends BasePrivacyFragment {
    public View rootView;

    @BindView(R.id.privacy_permission)
    public TextView mTvPermission;

    public final void setupPermissionText() {
        String networkPermission = getString(R.string.network_permission);
        SpannableString spannableString = new SpannableString(getString(R.string.user_privacy_agreement_permission_eu_second));
        // The colour comes from the application context, so unlike on the first European page it
        // is set even when this fragment has no attached context.
        linkColor = ContextCompat.getColor(AllianceApplication.getInstance().getApplicationContext(), R.color.alliance_standard_color_main);
        highlightKeyword(spannableString, networkPermission);
        // Only the English user agreement title becomes a link here; no privacy policy link is
        // added.
        linkText(spannableString, getString(R.string.alliance_user_agreement_en), 1);
        mTvPermission.setText(spannableString);
        ClickableLinkMovementMethod colorLinkMovementMethod = ClickableLinkMovementMethod.getInstance();
        colorLinkMovementMethod.setClickedColor(getResources().getColor(R.color.alliance_standard_color_blue_style, null));
        colorLinkMovementMethod.setPressedColor(getResources().getColor(R.color.emui_button_pressed, null));
        mTvPermission.setMovementMethod(colorLinkMovementMethod);
    }

    @OnClick({R.id.privacy_disagree, R.id.privacy_agree})
    public void onClick(View view) {
        if (refuseOrAgreeBlocked()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.privacy_disagree) {
            refuseTerms();
        } else if (id == R.id.privacy_agree) {
            // Unlike the domestic page, agreeing here opens no permission screen.
            agreeTerms();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.info("PrivacyAgreementEuropeSecondFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_privacy_eu_second, container, false);
        ButterKnife.bind(this, rootView);
        setupPermissionText();
        return rootView;
    }
}
