/*
 * Checks a code string against a pattern and drives an error view. Blank input shows a required
 * message, a mismatch shows an invalid message, and a match hides the view. The static method does
 * all the work; the only constructor passes a null view to the base class.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.util.ValidateUtil;

import java.util.regex.Pattern;

/**
 * CtfCodeTextWatcher
 */
public class CtfCodeTextWatcher extends NoNoneTextWatcher {
    // Return true if the code is valid, false otherwise.
    public static boolean validateCtfCode(String codeStr, TextView textView, Pattern pattern, String noCodeStr,
        String noValidCode) {
        // Blank is tested first, so whitespace-only input reports the required message, never the
        // invalid one.
        if (StringUtils.isBlank(codeStr)) {
            // An empty custom message falls back to a built-in string resource; the same rule
            // holds for the invalid message below.
            if (TextUtils.isEmpty(noCodeStr)) {
                textView.setText(R.string.id_card_no_required);
            } else {
                textView.setText(noCodeStr);
            }
            textView.setVisibility(View.VISIBLE);
            return false;
        }

        // isValidCtfCode returns false for a null pattern, so a missing pattern reports every
        // non-blank code as invalid.
        if (!ValidateUtil.isValidCtfCode(codeStr, pattern)) {
            if (TextUtils.isEmpty(noValidCode)) {
                textView.setText(R.string.ctf_code_invalid);
            } else {
                textView.setText(noValidCode);
            }
            textView.setVisibility(View.VISIBLE);
            return false;
        }
        textView.setVisibility(View.GONE);
        return true;
    }

    protected CtfCodeTextWatcher() {
        super(null);
    }
}
