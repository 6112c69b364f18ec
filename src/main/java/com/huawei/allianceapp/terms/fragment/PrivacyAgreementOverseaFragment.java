/*
 * Single-step page for the overseas regions that PrivacyAgreementActivity maps here. It shows a
 * permission statement with the network phrase highlighted and links to the developer agreement
 * and user privacy terms, plus cancel and agree buttons that go to the base-class exits. The text
 * is built once in onCreateView, before the view is returned.
 */
package com.huawei.allianceapp.terms.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.allianceapp.AllianceApplication;
import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;

/**
 * 位于非中国的其他地区弹框界面
 *
 */
public class PrivacyAgreementOverseaFragment extends BasePrivacyFragment {
    public View rootView;
    public TextView permissionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.logInfo("PrivacyAgreementOverseaFragment", "onCreate");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_privacy_oversea, container, false);

        permissionText = rootView.findViewById(R.id.privacy_permission);

        rootView.findViewById(R.id.privacy_cancel).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            disagreeAndExit();
        });

        // Agreeing finishes with RESULT_OK and, for a logged-in account, starts the consent sync
        // in the base class.
        rootView.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            agreeAndContinue();
        });

        setupPermissionText();

        return rootView;
    }

    private void setupPermissionText() {
        String networkPermission = getString(R.string.user_privacy_agreement_permission_network_en);

        SpannableString spannableString = new SpannableString(getString(R.string.user_privacy_agreement_permission_oversea));
        // Set through the application context before addColorSpan, which reads this field for its
        // highlight.
        linkColor = ContextCompat.getColor(AllianceApplication.getInstance().getApplicationContext(),
                R.color.alliance_standard_color_main);
        addColorSpan(spannableString, networkPermission);

        String devAgreementLabel = getString(R.string.alliance_user_agreement_en);
        // Two separate labels in the same text each get a link to a different terms page.
        addClickableSpan(spannableString, devAgreementLabel, TermsEnum.DEVELOPER_AGREEMENT);

        String privacyLabel = getString(R.string.alliance_private_privacy_en);
        addClickableSpan(spannableString, privacyLabel, TermsEnum.USER_PRIVACY);

        permissionText.setText(spannableString);
        ClickableLinkMovementMethod movementMethod = ClickableLinkMovementMethod.getInstance();
        movementMethod.setClickedColor(getResources().getColor(R.color.alliance_standard_color_blue_style, null));
        movementMethod.setPressedColor(getResources().getColor(R.color.emui_button_pressed, null));
        // The TextView needs a movement method for taps to reach the two link spans.
        permissionText.setMovementMethod(movementMethod);
    }
}
