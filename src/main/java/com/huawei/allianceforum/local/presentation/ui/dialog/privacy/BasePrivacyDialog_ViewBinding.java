/*
 * Binds the dialog's five TextView fields to views found by id in a source view, and unbind clears
 * them again. Each lookup throws when the id is missing or the view is not a TextView, and the
 * message names the affected field.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * view bind
 *
 */
public class BasePrivacyDialog_ViewBinding implements Unbinder {
    public BasePrivacyDialog target;

    @UiThread
    public BasePrivacyDialog_ViewBinding(BasePrivacyDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source,
                R.id.privacy_sign_dialog_title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source,
                R.id.privacy_sign_dialog_message, "field 'message'", TextView.class);
        target.linkMessage = Utils.findRequiredViewAsType(source,
                R.id.privacy_sign_dialog_link, "field 'linkMessage'", TextView.class);
        target.positive = Utils.findRequiredViewAsType(source,
                R.id.privacy_sign_agree, "field 'positive'", TextView.class);
        target.negative = Utils.findRequiredViewAsType(source,
                R.id.privacy_sign_cancel, "field 'negative'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws, because target is set to null on the first call; copying it
        // to a local first still lets the fields be cleared.
        BasePrivacyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.message = null;
        target.linkMessage = null;
        target.positive = null;
        target.negative = null;
    }
}
