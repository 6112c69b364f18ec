/*
 * Binds the domestic privacy-agreement fragment's views by id from the given root view: a
 * clickable rich-text permission view, a push CheckBox with its title, and cancel and agree
 * buttons. Both buttons forward debounced clicks to the fragment's single onClick. Their views are
 * kept here so that unbind can remove the listeners.
 */
package com.huawei.allianceapp.terms.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;

public class PrivacyAgreementDomesticFragment_ViewBinding implements Unbinder {
    public PrivacyAgreementDomesticFragment target;

    public View cancelClickView;

    public View agreeClickView;

    @UiThread
    public PrivacyAgreementDomesticFragment_ViewBinding(PrivacyAgreementDomesticFragment target,
                                                        View source) {
        this.target = target;

        View view;
        target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", ClickableRichTextView.class);
        // The view is cast to CheckBox, so a layout that defines push_switch as another widget
        // type throws IllegalStateException at bind time.
        target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'pushSwitch'", CheckBox.class);
        target.switchTitle = Utils.findRequiredViewAsType(source, R.id.push_switch_title, "field 'switchTitle'", TextView.class);
        // One lookup serves both the field and the listener, and the description names both so
        // that the exception message says what needed the view.
        view = Utils.findRequiredView(source, R.id.privacy_cancel, "field 'cancelView' and method 'onClick'");
        target.cancelView = Utils.castView(view, R.id.privacy_cancel, "field 'cancelView'", TextView.class);
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_agree, "field 'agreeView' and method 'onClick'");
        target.agreeView =
                Utils.castView(view, R.id.privacy_agree, "field 'agreeView'", TextView.class);
        agreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyAgreementDomesticFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind is caught by the check above.
        this.target = null;

        target.mTvPermission = null;
        target.pushSwitch = null;
        target.switchTitle = null;
        target.cancelView = null;
        target.agreeView = null;

        // Removing the listeners is needed because they hold the fragment captured at
        // construction, whatever the target field now holds.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
    }
}
