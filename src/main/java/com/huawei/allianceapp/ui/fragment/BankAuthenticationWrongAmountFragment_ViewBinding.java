/*
 * Connects the wrong-amount fragment's three annotated fields to views in the inflated layout and
 * releases them on unbind. Lookups here use R ids, while the fragment's annotations use R2 ids
 * with the same names.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class BankAuthenticationWrongAmountFragment_ViewBinding implements Unbinder {
    public BankAuthenticationWrongAmountFragment target;

    @UiThread
    public BankAuthenticationWrongAmountFragment_ViewBinding(BankAuthenticationWrongAmountFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type.
        // A layout change that drops one of these views therefore fails at bind time rather than
        // at the first click.
        target.redoBankAuthentication = Utils.findRequiredViewAsType(source, R.id.redoBankAuthentication, "field 'redoBankAuthentication'", Button.class);
        target.manualAuthentication = Utils.findRequiredViewAsType(source, R.id.manualAuthentication, "field 'manualAuthentication'", Button.class);
        target.enterprise_basic_back_button = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterprise_basic_back_button'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAuthenticationWrongAmountFragment target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call nulls target before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redoBankAuthentication = null;
        target.manualAuthentication = null;
        target.enterprise_basic_back_button = null;
    }
}
