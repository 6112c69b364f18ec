/*
 * Attaches the submit-success fragment's confirm button, tip text and back image to their views by
 * id and detaches them on unbind.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class BankInformationSubmitSuccessFragment_ViewBinding implements Unbinder {
    public BankInformationSubmitSuccessFragment target;

    @UiThread
    public BankInformationSubmitSuccessFragment_ViewBinding(BankInformationSubmitSuccessFragment target, View source) {
        this.target = target;

        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
        // Throws if the layout has no bankSubmitTip view or that view is not a TextView;
        // showSubmitTip later writes into this field.
        target.bankSubmitTip = Utils.findRequiredViewAsType(source, R.id.bankSubmitTip, "field 'bankSubmitTip'", TextView.class);
        target.enterprise_basic_back_button = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterprise_basic_back_button'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankInformationSubmitSuccessFragment target = this.target;
        // Unbinding is single-use: target is nulled before the fields are cleared, so a repeat
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
        target.bankSubmitTip = null;
        target.enterprise_basic_back_button = null;
    }
}
