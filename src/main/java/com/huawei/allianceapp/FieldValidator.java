/*
 * Checks one text value and reports the outcome in an error TextView. Blank input or a failed
 * pattern check shows a message, makes the view visible and returns false. Otherwise the view is
 * hidden and true is returned.
 */
package com.huawei.allianceapp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.allianceapp.identityverify.util.ValidateUtil;

import java.util.regex.Pattern;

public class FieldValidator extends TextVisibilityWatcher {

    public static boolean validateField(String value, TextView errorTv, Pattern pattern, String emptyTip, String invalidTip) {
        if (StringUtils3.isBlank(value)) {
            // TextUtils.isEmpty treats null as empty, so a caller may pass null for either tip and
            // get the fixed string resource instead.
            if (TextUtils.isEmpty(emptyTip)) {
                errorTv.setText(R.string.id_card_no_required);
            } else {
                errorTv.setText(emptyTip);
            }
            errorTv.setVisibility(View.VISIBLE);
            return false;
        }

        if (!ValidateUtil.isValidCtfCode(value, pattern)) {
            if (TextUtils.isEmpty(invalidTip)) {
                errorTv.setText(R.string.ctf_code_invalid);
            } else {
                errorTv.setText(invalidTip);
            }
            errorTv.setVisibility(View.VISIBLE);
            return false;
        }

        // GONE, unlike INVISIBLE, also frees the layout space the error text took.
        errorTv.setVisibility(View.GONE);
        return true;
    }

    protected FieldValidator() {
        super(null);
    }
}
