/*
 * Checks a DUNS number field on each text change and shows or hides an error view. It implements
 * TextWatcher directly instead of extending NoNoneTextWatcher, and its before and after hooks are
 * empty. validateDunsNumber is static, so the same check can run outside typing.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;

/**
 * EnterDunsNumTextWatcher
 */
public class EnterDunsNumTextWatcher implements TextWatcher {
    public TextView view;

    public EnterDunsNumTextWatcher(TextView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // empty method
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        validateDunsNumber(s, view);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // empty method
    }

    /**
     * Return true if the DUNS number is valid, false otherwise.
     *
     * @param charSequence charSequence
     * @param textView textView
     * @return boolean
     */
    public static boolean validateDunsNumber(CharSequence charSequence, TextView textView) {
        // The blank test comes first, so whitespace-only input shows the required message rather
        // than the digits message.
        if (StringUtils.isBlank(charSequence.toString())) {
            // The text is set only when a Context is available. Visibility changes either way, so
            // the view may show whatever text it held before.
            Context context = textView.getContext();
            if (context != null) {
                textView.setText(context.getResources().getString(R.string.duns_number_required));
            }
            textView.setVisibility(View.VISIBLE);
            return false;
        } else if (charSequence.length() != 9) {
            Context context = textView.getContext();
            if (context != null) {
                textView.setText(context.getResources().getString(R.string.verify_duns_number_digits));
            }
            textView.setVisibility(View.VISIBLE);
            return false;
        }
        textView.setVisibility(View.GONE);
        return true;
    }
}
