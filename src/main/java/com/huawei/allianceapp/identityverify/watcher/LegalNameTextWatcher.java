/*
 * Checks a required legal entity name on each change against ValidateUtil's legal-entity
 * English-name pattern. It shows a required message or a format message, or hides the error view
 * on a match.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.util.ValidateUtil;

/**
 * LegalNameTextWatcher
 */
public class LegalNameTextWatcher extends NoNoneTextWatcher {
    public LegalNameTextWatcher(TextView textView) {
        super(textView);
    }

    /**
     * There are three outcomes: blank input returns false with the required message, a pattern
     * match returns true and hides the view, and anything else returns false with the English-name
     * message.
     */
    public static boolean validateLegalName(String userName, TextView textView) {
        if (StringUtils.isBlank(userName)) {
            Context context = textView.getContext();
            // The message is set only when a Context exists, but the view is still shown. It may
            // therefore display stale text.
            if (context != null) {
                textView.setText(context.getResources().getString(R.string.legal_entity_name_required));
            }
            textView.setVisibility(View.VISIBLE);
            return false;
        } else if (ValidateUtil.isValidLegalEntityEnglishName(userName)) {
            textView.setVisibility(View.GONE);
            return true;
        }

        // Reached only for non-blank text that fails the pattern.
        Context context = textView.getContext();
        if (context != null) {
            textView.setText(context.getResources().getString(R.string.verify_lagal_entity_english_name));
        }
        textView.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onTextChanged(CharSequence userName, int start, int count, int after) {
        LegalNameTextWatcher.validateLegalName(userName.toString(), super.getView());
    }
}
