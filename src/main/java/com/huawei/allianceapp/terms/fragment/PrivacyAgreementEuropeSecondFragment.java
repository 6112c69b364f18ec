/*
 * Second and last step of the European flow, reached from PrivacyAgreementEuropeFragment. It lists
 * the network, camera and storage permissions with those phrases highlighted, links the developer
 * agreement, and offers agree and disagree buttons wired to the base-class exits. Pressing back
 * here is handled by the activity, which swaps the first step back in.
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
 * 关于权限声明的界面
 *
 */
public class PrivacyAgreementEuropeSecondFragment extends BasePrivacyFragment {
    public View rootView;
    public TextView permissionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.logInfo("PrivacyAgreementEuropeSecondFragment", "onCreate");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_privacy_eu_second, container, false);

        permissionText = rootView.findViewById(R.id.privacy_permission);

        rootView.findViewById(R.id.privacy_disagree).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            disagreeAndExit();
        });

        // Agreeing finishes the activity with RESULT_OK; in the European flow, this is the only
        // button that records consent.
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
        String networkPermission = getString(R.string.network_permission);

        String cameraPermission = getString(R.string.privacy_camera_permission);

        String storagePermission = getString(R.string.privacy_storage_permission);


        SpannableString spannableString = new SpannableString(getString(R.string.user_privacy_agreement_permission_eu_second));
        // The colour is read through the application context, so it does not depend on the
        // fragment's own context. It must be set before the addColorSpan calls.
        linkColor = ContextCompat.getColor(AllianceApplication.getInstance().getApplicationContext(),
                R.color.alliance_standard_color_main);

        addColorSpan(spannableString, networkPermission);
        addColorSpan(spannableString, cameraPermission);
        addColorSpan(spannableString, storagePermission);

        String agreementLinkText = getString(R.string.alliance_user_agreement_en);
        // Links the developer agreement label to its terms page.
        addClickableSpan(spannableString, agreementLinkText, TermsEnum.DEVELOPER_AGREEMENT);

        permissionText.setText(spannableString);

        ClickableLinkMovementMethod movementMethod = ClickableLinkMovementMethod.getInstance();
        movementMethod.setClickedColor(getResources().getColor(R.color.alliance_standard_color_blue_style, null));
        movementMethod.setPressedColor(getResources().getColor(R.color.emui_button_pressed, null));
        // Needed so taps reach the link span; the colours are set on the shared movement-method
        // instance first.
        permissionText.setMovementMethod(movementMethod);
    }

}
