package com.huawei.allianceapp;

import android.widget.TextView;

/**
 * Shows a form field's tip while the field is blank and hides it once text is typed.
 */
public class TipTextWatcher extends TextVisibilityWatcher {
    public TipTextWatcher(TextView tipView) {
        super(tipView);
    }

    public TextView getTipView() {
        return getView();
    }
}
