/*
 * Checks an optional English enterprise name on each change. Blank text counts as valid, and
 * non-blank text must match ValidateUtil's English enterprise-name pattern.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.identityverify.util.ValidateUtil;

/**
 * EnterpriseNameENTextWatcher
 */
public class EnterpriseNameENTextWatcher extends NoNoneTextWatcher {
    public EnterpriseNameENTextWatcher(TextView textView) {
        super(textView);
    }

    // Return true if the name is empty or valid, false otherwise.
    public static boolean validateEnglishName(String userName, TextView textView) {
        // Blank input is treated as valid and hides the error view.
        if (StringUtils.isBlank(userName)) {
            textView.setVisibility(View.GONE);
            return true;
        } else if (ValidateUtil.isValidEnglishEnterpriseName(userName)) {
            textView.setVisibility(View.GONE);
            return true;
        }

        // No text is set on failure, so the view shows whatever message it already holds.
        textView.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * By TextWatcher's contract, the parameters named count and after receive the before and count
     * values.
     */
    @Override
    public void onTextChanged(CharSequence userName, int start, int count, int after) {
        EnterpriseNameENTextWatcher.validateEnglishName(userName.toString(), super.getView());
    }
}
