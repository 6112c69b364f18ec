/*
 * Base watcher for the field watchers. It holds the error view and, by default, shows it while the
 * text is blank and hides it otherwise. Subclasses replace onTextChanged and reach the view
 * through getView. updateVisibility runs the same blank check as a static call.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.utils.StringUtils;

/**
 * NoNoneTextWatcher
 */
public class NoNoneTextWatcher implements TextWatcher {
    public TextView view;

    public NoNoneTextWatcher(TextView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Whitespace-only text counts as blank, so "  " keeps the error view visible.
        if (StringUtils.isBlank(charSequence.toString())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Returns false and shows the view for blank info; otherwise it returns true and hides the
     * view.
     */
    public static boolean updateVisibility(String info, @NonNull TextView textView) {
        boolean result = true;
        if (StringUtils.isBlank(info)) {
            textView.setVisibility(View.VISIBLE);
            result = false;
        } else {
            textView.setVisibility(View.GONE);
        }
        return result;
    }

    public TextView getView() {
        return view;
    }
}
