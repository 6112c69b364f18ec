/*
 * Connects the success fragment's two annotated fields to views in the inflated layout by resource
 * id and releases them on unbind. Listener setup that reads those fields depends on this
 * constructor having run.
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

public class BankAuthenticationSuccessFragment_ViewBinding implements Unbinder {
    public BankAuthenticationSuccessFragment target;

    @UiThread
    public BankAuthenticationSuccessFragment_ViewBinding(BankAuthenticationSuccessFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a Button, and names the field in
        // the message.
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
        target.enterprise_basic_back_button = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterprise_basic_back_button'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankAuthenticationSuccessFragment target = this.target;
        // Unbinding is single-use: the first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirm = null;
        target.enterprise_basic_back_button = null;
    }
}
