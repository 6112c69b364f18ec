/*
 * Shows the domestic privacy agreement page, where the user agrees to or refuses the terms and
 * chooses whether push is on. onCreateView inflates the layout and binds views with Butter Knife
 * before it builds the permission text and the push switch. That order is required because both of
 * those steps use bound fields. Clicks on cancel and agree pass the base class's
 * refuseOrAgreeBlocked check before refuseTerms or agreeTerms runs. After agreeing, a permission
 * request screen opens when permissions are not yet granted.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.allianceapp.DensityUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.ui.activity.PermissionRequestActivity;

/**
 * 隐私协议首页
 */
public class PrivacyAgreementDomesticFragment extends BasePrivacyFragment {
    public View rootView;
    /**
     * Starts true and mirrors the checkbox after each change; it is also the value written to
     * preferences before any change.
     */
    public boolean pushSwitchOn = true;

    @BindView(R.id.privacy_permission)
    public TextView mTvPermission;

    @BindView(R.id.push_switch)
    public CheckBox pushSwitch;

    public final void setupPushSwitch() {
        // The current value is written at once, so the push_switch_status key holds true even if
        // the user never touches the switch.
        SpUtils.putAppData(getContext(), "push_switch_status", pushSwitchOn);
        pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pushSwitchOn = isChecked;
            SpUtils.putAppData(getContext(), "push_switch_status", pushSwitchOn);
        });
    }

    public final void setupPermissionText() {
        String networkPermissionString = getString(R.string.user_privacy_agreement_permission_network);
        String privacyPolicyString = getString(R.string.alliance_private_privacy);
        String userAgreementString = getString(R.string.alliance_user_agreement);
        // The agreement text is a format string filled with the privacy policy and user agreement
        // titles, which are then located in it to attach links.
        SpannableString spannableString = new SpannableString(getString(R.string.user_privacy_agreement_permission_domestic, privacyPolicyString, userAgreementString));
        Context mContext = getContext();
        // linkColor belongs to the base class and is assigned before any span is applied; with no
        // attached context it keeps its prior value.
        if (mContext != null){
            linkColor = ContextCompat.getColor(mContext, R.color.alliance_standard_color_main);
        }
        highlightKeyword(spannableString, networkPermissionString);
        linkText(spannableString, userAgreementString, 1);
        linkText(spannableString, privacyPolicyString, 2);
        mTvPermission.setText(spannableString);
        // The shared movement method makes the links clickable and sets their clicked and pressed
        // colours.
        ClickableLinkMovementMethod colorLinkMovementMethod = ClickableLinkMovementMethod.getInstance();
        colorLinkMovementMethod.setClickedColor(getResources().getColor(R.color.alliance_standard_color_blue_style, null));
        colorLinkMovementMethod.setPressedColor(getResources().getColor(R.color.emui_button_pressed, null));
        mTvPermission.setMovementMethod(colorLinkMovementMethod);
    }

    @OnClick({R.id.privacy_cancel, R.id.privacy_agree})
    public void onClick(View view) {
        // Any click is dropped while the base class reports refusing or agreeing as blocked.
        if (refuseOrAgreeBlocked()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.privacy_cancel) {
            refuseTerms();
        } else if (id == R.id.privacy_agree) {
            agreeTerms();

            // 同意协议后，继续申请权限
            if (!DensityUtils.hasPermissions(getContext())) {
                // The permission screen follows agreement only when DensityUtils.hasPermissions
                // returns false.
                Intent intent = new Intent(getContext(), PermissionRequestActivity.class);
                ActivityNavigator.startActivity(getContext(), intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.info("PrivacyAgreementDomesticFragment", "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_privacy_domestic, container, false);
        ButterKnife.bind(this, rootView);
        setupPermissionText();
        setupPushSwitch();
        return rootView;
    }
}
