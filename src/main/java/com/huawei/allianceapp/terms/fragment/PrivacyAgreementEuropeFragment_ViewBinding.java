/*
 * Binds the first European privacy-agreement fragment. Its permission text view goes into a field.
 * The cancel and next views are looked up only to receive debounced click listeners that call the
 * fragment's onClick. Those two views are not stored in the fragment, only in this object, so
 * unbind depends on them here to remove the listeners.
 */
package com.huawei.allianceapp.terms.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PrivacyAgreementEuropeFragment_ViewBinding implements Unbinder {
    public PrivacyAgreementEuropeFragment target;

    public View cancelClickView;

    public View nextClickView;

    @UiThread
    public PrivacyAgreementEuropeFragment_ViewBinding(
            PrivacyAgreementEuropeFragment target,
            View source) {
        this.target = target;

        View view;
        target.mTvPermission =
                Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", TextView.class);
        // The description mentions only the method because no fragment field receives this view. A
        // missing privacy_cancel id still throws at bind time.
        view = Utils.findRequiredView(source, R.id.privacy_cancel, "method 'onClick'");
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_next, "method 'onClick'");
        nextClickView = view;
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
        PrivacyAgreementEuropeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPermission = null;

        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
    }
}
