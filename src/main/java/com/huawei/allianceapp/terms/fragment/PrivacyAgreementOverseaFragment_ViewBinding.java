/*
 * Binds the overseas privacy-agreement fragment. The permission text view is stored in the
 * fragment, and the cancel and agree views receive debounced listeners that both call the
 * fragment's onClick, which must tell them apart by view id. Both clickable views are held here so
 * that unbind can later remove the listeners.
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

public class PrivacyAgreementOverseaFragment_ViewBinding implements Unbinder {
    public PrivacyAgreementOverseaFragment target;

    public View cancelClickView;

    public View agreeClickView;

    @UiThread
    public PrivacyAgreementOverseaFragment_ViewBinding(PrivacyAgreementOverseaFragment target,
                                                       View source) {
        this.target = target;

        View view;
        // Typed as a plain TextView here, while the domestic fragment binds the same id as
        // ClickableRichTextView; each binding casts to its own fragment's field type.
        target.mTvPermission = Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacy_cancel, "method 'onClick'");
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_agree, "method 'onClick'");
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
        // unbind runs once; a second call finds target null and throws IllegalStateException
        // instead of doing nothing.
        PrivacyAgreementOverseaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvPermission = null;

        // Removing the listeners stops clicks reaching the fragment, which the anonymous listeners
        // captured directly at construction.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
    }
}
