/*
 * Validates a field against an optional regex on every text change, using the messages given at
 * construction. The static validateCustomPattern does the checking, so other callers can run the
 * same rule.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.identityverify.util.ValidateUtil;

import java.util.regex.Pattern;

/**
 * CustomPatternWatcher
 */
public class CustomPatternWatcher extends NoNoneTextWatcher {
    public Pattern pattern;

    public String requiredMessage;

    public String invalidMessage;

    public CustomPatternWatcher(TextView textView, Pattern pattern, String noCodeStr, String noValidCode) {
        super(textView);
        this.pattern = pattern;

        this.requiredMessage = noCodeStr;
        this.invalidMessage = noValidCode;
    }

    // Return true if the input is valid, false otherwise.
    public static boolean validateCustomPattern(String codeStr, TextView textView, Pattern pattern, String noCodeStr,
        String noValidCode) {
        if (StringUtils.isBlank(codeStr)) {
            // The message is set as given, with no fallback resource for an empty one, unlike
            // CtfCodeTextWatcher.
            textView.setText(noCodeStr);
            textView.setVisibility(View.VISIBLE);
            return false;
        }

        // A null pattern here means there is no format rule, so any non-blank text passes. In
        // CtfCodeTextWatcher, a null pattern fails instead.
        if (pattern == null) {
            textView.setVisibility(View.GONE);
            return true;
        } else if (!ValidateUtil.isValidCtfCode(codeStr, pattern)) {
            textView.setText(noValidCode);
            textView.setVisibility(View.VISIBLE);
            return false;
        }
        textView.setVisibility(View.GONE);
        return true;
    }

    /**
     * By TextWatcher's contract, the parameters named count and after receive the before and count
     * values.
     */
    @Override
    public void onTextChanged(CharSequence codeStr, int start, int count, int after) {
        validateCustomPattern(codeStr.toString(), getView(), pattern, requiredMessage, invalidMessage);
    }
}
