/*
 * Checks an input field on every keystroke and updates an error label. Blank text shows one
 * message, text that fails the pattern shows the other, and valid text hides the label.
 */
package com.huawei.allianceapp;

import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.identityverify.util.ValidateUtil;

import java.util.regex.Pattern;

public class ValidationTextWatcher extends TextVisibilityWatcher {
    public String emptyMessage;
    public String invalidMessage;
    public Pattern validationPattern;

    /**
     * textView is the label that validation writes to, handed to the parent constructor. pattern
     * may be null.
     */
    public ValidationTextWatcher(TextView textView, Pattern pattern, String emptyMessage, String invalidMessage) {
        super(textView);
        this.validationPattern = pattern;
        this.emptyMessage = emptyMessage;
        this.invalidMessage = invalidMessage;
    }

    /**
     * Blank text shows emptyMessage, and matching text hides the label. Anything else shows
     * invalidMessage. A null pattern accepts any non-blank text.
     */
    public static boolean validate(String text, TextView textView, Pattern pattern, String emptyMessage, String invalidMessage) {
        if (StringUtils3.isBlank(text)) {
            textView.setText(emptyMessage);
            textView.setVisibility(View.VISIBLE);
            return false;
        } else if (pattern == null || ValidateUtil.isValidCtfCode(text, pattern)) {
            textView.setVisibility(View.GONE);
            return true;
        } else {
            textView.setText(invalidMessage);
            textView.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Validates the whole current text, not only the changed range. The boolean result is
        // dropped, so only the label changes.
        validate(charSequence.toString(), super.getView(), this.validationPattern, this.emptyMessage, this.invalidMessage);
    }
}
