/*
 * Validates legal entity name input and shows or hides an error TextView. validateEnglishName
 * shows a required message for blank input, hides the view when ValidateUtil accepts the name, and
 * otherwise shows a format message. validateRealName checks only for blank input. onTextChanged
 * reruns the English check on every edit, against the view held by TextVisibilityWatcher.
 */
package com.huawei.allianceapp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.identityverify.util.ValidateUtil;

/**
 * 输入类型监听
 */
public class NameInputWatcher extends TextVisibilityWatcher {
    public NameInputWatcher(TextView textView) {
        super(textView);
    }

    public static boolean validateEnglishName(String name, TextView textView) {
        if (StringUtils3.isBlank(name)) {
            Context context = textView.getContext();
            // Without a context the message text is left unchanged, but the view is still shown.
            if (context != null) {
                textView.setText(context.getResources().getString(R.string.legal_entity_name_required));
            }
            textView.setVisibility(View.VISIBLE);
            return false;
        }

        if (ValidateUtil.isValidLegalEntityEnglishName(name)) {
            textView.setVisibility(View.GONE);
            return true;
        }

        Context context = textView.getContext();
        if (context != null) {
            textView.setText(context.getResources().getString(R.string.verify_lagal_entity_english_name));
        }
        textView.setVisibility(View.VISIBLE);
        return false;
    }

    public static boolean validateRealName(String name, TextView textView) {
        boolean validResult = true;

        if (StringUtils3.isBlank(name)) {
            Context context = textView.getContext();
            if (context != null) {
                textView.setText(context.getResources().getString(R.string.legal_entity_real_name_required));
            }
            textView.setVisibility(View.VISIBLE);
            validResult = false;
        } else {
            // Any non-blank name passes; hiding the view clears an earlier error.
            textView.setVisibility(View.GONE);
        }

        return validResult;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        validateEnglishName(s.toString(), getView());
    }
}
