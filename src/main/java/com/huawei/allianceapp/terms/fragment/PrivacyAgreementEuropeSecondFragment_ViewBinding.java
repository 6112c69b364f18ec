/*
 * Binds the second European privacy-agreement step. The permission text view goes into a fragment
 * field, and the disagree and agree views get debounced listeners that forward to the fragment's
 * onClick. The clickable views are held only by this object so that unbind can remove their
 * listeners.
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

public class PrivacyAgreementEuropeSecondFragment_ViewBinding implements Unbinder {
    public PrivacyAgreementEuropeSecondFragment target;

    public View disagreeClickView;

    public View agreeClickView;

    @UiThread
    public PrivacyAgreementEuropeSecondFragment_ViewBinding(
            PrivacyAgreementEuropeSecondFragment target, View source) {
        this.target = target;

        View view;
        target.mTvPermission =
                Utils.findRequiredViewAsType(source, R.id.privacy_permission, "field 'mTvPermission'", TextView.class);
        // Lookups run in constructor order: if privacy_disagree is missing, the exception is
        // thrown before any listener is set, with mTvPermission already assigned.
        view = Utils.findRequiredView(source, R.id.privacy_disagree, "method 'onClick'");
        disagreeClickView = view;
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
        PrivacyAgreementEuropeSecondFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only mTvPermission is a fragment field; the two click views are cleared from this object
        // below, after their listeners are removed.
        target.mTvPermission = null;

        disagreeClickView.setOnClickListener(null);
        disagreeClickView = null;
        agreeClickView.setOnClickListener(null);
        agreeClickView = null;
    }
}
