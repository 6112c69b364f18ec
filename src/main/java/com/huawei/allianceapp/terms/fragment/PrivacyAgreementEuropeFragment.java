/*
 * First step of the European flow. It shows a permission statement with four highlighted data
 * categories and a privacy-policy link. A cancel button exits, and a next button asks the host
 * PrivacyAgreementActivity to show PrivacyAgreementEuropeSecondFragment. Consent is given only on
 * the second step, and back from there returns here through the activity.
 */
package com.huawei.allianceapp.terms.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.huawei.allianceapp.terms.TermsEnum;
import com.huawei.allianceapp.ClickableLinkMovementMethod;
import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.terms.activity.PrivacyAgreementActivity;

/**
 * 隐私政策欧洲弹框fragment
 *
 */
public class PrivacyAgreementEuropeFragment extends BasePrivacyFragment {
    public View rootView;
    public TextView permissionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlianceAppLog.logInfo("PrivacyAgreementEuropeFragment", "onCreate");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_privacy_eu, container, false);

        permissionText = rootView.findViewById(R.id.privacy_permission);

        rootView.findViewById(R.id.privacy_cancel).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            disagreeAndExit();
        });

        rootView.findViewById(R.id.privacy_next).setOnClickListener(v -> {
            if (isFastClick()) {
                return;
            }
            FragmentActivity activity = getActivity();
            // Skipped while detached. The cast assumes the host is PrivacyAgreementActivity, whose
            // showFragment also records the new page for back handling.
            if (activity != null) {
                ((PrivacyAgreementActivity) activity).showFragment(new PrivacyAgreementEuropeSecondFragment());
            }
        });

        setupPermissionText();
        return rootView;
    }

    private void setupPermissionText() {
        String accountPermission = getString(R.string.account_info_privacy);

        String deviceInfo = getString(R.string.device_info);

        String usageInfo = getString(R.string.service_usage_info);

        String uploadPermission = getString(R.string.upload_info_privacy);

        SpannableString spannableString = new SpannableString(getString(R.string.user_privacy_agreement_permission_eu_first));

        Context context = getContext();
        // Without a context, linkColor keeps its previous value (0 on a fresh fragment), and the
        // highlights use that.
        if (context != null) {
            linkColor = ContextCompat.getColor(context, R.color.alliance_standard_color_main);
        }
        // linkColor is set above because addColorSpan reads it for each phrase.
        addColorSpan(spannableString, accountPermission);
        addColorSpan(spannableString, deviceInfo);
        addColorSpan(spannableString, usageInfo);
        addColorSpan(spannableString, uploadPermission);

        String privacy = getString(R.string.here);
        // The phrase from R.string.here becomes a link to the user privacy terms.
        addClickableSpan(spannableString, privacy, TermsEnum.USER_PRIVACY);

        permissionText.setText(spannableString);
        ClickableLinkMovementMethod movementMethod = ClickableLinkMovementMethod.getInstance();
        movementMethod.setClickedColor(getResources().getColor(R.color.alliance_standard_color_blue_style, null));
        movementMethod.setPressedColor(getResources().getColor(R.color.emui_button_pressed, null));
        // The TextView needs a movement method to pass taps to its clickable spans. The clicked
        // and pressed colours are set on the shared instance before it is attached.
        permissionText.setMovementMethod(movementMethod);
    }
}
