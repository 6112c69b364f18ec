/*
 * Abstract watcher that tests each change against a fixed pattern and calls onMatch or onMismatch.
 * Subclasses decide what happens to the view. The base-class visibility handling is replaced, not
 * called.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.widget.EditText;

import com.huawei.alliance.base.utils.StringUtils;

import java.util.regex.Pattern;

/**
 * EnterpriseBankTextWatcher.
 */
public abstract class EnterpriseBankTextWatcher extends NoNoneTextWatcher {
    public final EditText editText;

    public final Pattern pattern;

    public EnterpriseBankTextWatcher(EditText editText, Pattern pattern) {
        super(editText);
        this.editText = editText;
        this.pattern = pattern;
    }

    @Override
    public void onTextChanged(CharSequence codeStr, int start, int before, int count) {
        boolean matches = isMatches(codeStr);

        if (matches) {
            onMatch();
        } else {
            onMismatch();
        }
    }

    public abstract void onMismatch();

    public abstract void onMatch();

    private boolean isMatches(CharSequence codeStr) {
        // Blank text is a mismatch before the pattern runs, and matches() requires the whole text
        // to fit the pattern, not just a prefix.
        return !StringUtils.isBlank(codeStr.toString()) && pattern.matcher(codeStr.toString()).matches();
    }
}
