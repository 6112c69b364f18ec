/*
 * Shows the overseas privacy-agreement screen: one text block with a highlighted
 * network-permission phrase and two tappable agreement links, plus cancel and agree buttons.
 * onCreateView inflates the layout, binds the views, then builds the text. Each button tap is
 * passed to the inherited refuseTerms or agreeTerms, unless isFastClick reports a rapid repeat.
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

public class PrivacyAgreementOverseaFragment extends BasePrivacyFragment {

    @BindView(R.id.privacy_permission)
    public TextView mTvPermission;

    public View rootView;

    /**
     * Builds the oversea permission string as a SpannableString and hands it to the inherited
     * helpers: highlightKeyword marks the network phrase, and linkText is called twice, once for
     * the user-agreement title and once for the privacy title. linkColor is assigned before those
     * helpers are called.
     */
    public final void setupPrivacyText() {
        String permissionText = getString(R.string.user_privacy_agreement_permission_network_en);
        final SpannableString mSpannablePermission = new SpannableString(
                getString(R.string.user_privacy_agreement_permission_oversea));
        linkColor = ContextCompat.getColor(AllianceApplication.getInstance().getApplicationContext(),
                R.color.alliance_standard_color_main);
        highlightKeyword(mSpannablePermission, permissionText);
        linkText(mSpannablePermission, getString(R.string.alliance_user_agreement_en), 1);
        linkText(mSpannablePermission, getString(R.string.alliance_private_privacy_en), 2);
        mTvPermission.setText(mSpannablePermission);

        // A TextView only reacts to taps on clickable spans when it has a movement method. This
        // one also gets clicked and pressed colours.
        ClickableLinkMovementMethod methodCall = ClickableLinkMovementMethod.getInstance();
        methodCall.setClickedColor(getResources()
                .getColor(R.color.alliance_standard_color_blue_style, null));
        methodCall.setPressedColor(
                getResources().getColor(R.color.emui_button_pressed, null));
        mTvPermission.setMovementMethod(methodCall);
    }

    @OnClick({R.id.privacy_cancel, R.id.privacy_agree})
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick are dropped, so agree or refuse cannot fire
        // twice.
        if (isFastClick()) {
            return;
        }

        int viewId = view.getId();
        if (viewId == R.id.privacy_cancel) {
            refuseTerms();
        } else if (viewId == R.id.privacy_agree) {
            agreeTerms();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.info("PrivacyAgreementOverseaFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_privacy_oversea, container, false);
        // Binding must come before setupPrivacyText, because mTvPermission is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, rootView);
        setupPrivacyText();
        return rootView;
    }
}
