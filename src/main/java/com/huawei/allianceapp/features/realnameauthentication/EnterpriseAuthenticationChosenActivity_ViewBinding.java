/*
 * Binds the chosen screen's bank row, manual row and separator to the activity's fields, and
 * clears them again on unbind.
 */
package com.huawei.allianceapp.features.realnameauthentication;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class EnterpriseAuthenticationChosenActivity_ViewBinding implements Unbinder {
    public EnterpriseAuthenticationChosenActivity target;

    @UiThread
    public EnterpriseAuthenticationChosenActivity_ViewBinding(EnterpriseAuthenticationChosenActivity target,
        View source) {
        this.target = target;

        // The required-view lookups throw if a view is missing from the layout or has the wrong
        // type, and the field is named in the message.
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", RelativeLayout.class);
        target.manual = Utils.findRequiredViewAsType(source, R.id.manual, "field 'manual'", RelativeLayout.class);
        target.bankSeparator = Utils.findRequiredView(source, R.id.bankSperator, "field 'bankSeparator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseAuthenticationChosenActivity target = this.target;
        // A second unbind throws, because the first call clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bank = null;
        target.manual = null;
        target.bankSeparator = null;
    }
}
