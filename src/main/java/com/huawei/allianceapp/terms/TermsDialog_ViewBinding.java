/*
 * Connects a TermsDialog to its layout. The constructor finds the title, description and link text
 * views and three buttons by id inside the given root view, and stores them in the dialog's
 * fields. Clicks on all three buttons go to the dialog's one onClick method. The button views are
 * also kept here so that unbind can remove their listeners, and unbind may be called only once per
 * instance.
 */
package com.huawei.allianceapp.terms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.terms.widget.richtext.ClickableRichTextView;

public class TermsDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog from construction until unbind, which uses null here as its sign that the
     * bindings are already cleared.
     */
    public TermsDialog target;

    public View agreeButtonView;

    public View cancelButtonView;

    public View nextButtonView;

    @UiThread
    public TermsDialog_ViewBinding(TermsDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view has another type, so an incomplete layout fails here instead of
        // leaving a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_privacy_update_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_privacy_update_desc, "field 'mTvDesc'", TextView.class);
        target.mTvLink = Utils.findRequiredViewAsType(source, R.id.dialog_privacy_update_link, "field 'mTvLink'", ClickableRichTextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_privacy_update_agree, "field 'agreeButton' and method 'onClick'");
        target.agreeButton = Utils.castView(view, R.id.dialog_privacy_update_agree, "field 'agreeButton'", TextView.class);
        agreeButtonView = view;
        // All three buttons share target.onClick, which must tell them apart by the clicked view's
        // id. The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_privacy_update_cancel, "field 'cancelButton' and method 'onClick'");
        target.cancelButton = Utils.castView(view, R.id.dialog_privacy_update_cancel, "field 'cancelButton'", TextView.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_privacy_update_next, "field 'nextButton' and method 'onClick'");
        target.nextButton = Utils.castView(view, R.id.dialog_privacy_update_next, "field 'nextButton'", TextView.class);
        nextButtonView = view;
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
        TermsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvLink = null;
        target.agreeButton = null;
        target.cancelButton = null;
        target.nextButton = null;

        // The listeners must be removed here because they capture the constructor's dialog
        // directly instead of reading this.target, so clearing the field alone would still let
        // clicks reach the dialog.
        agreeButtonView.setOnClickListener(null);
        agreeButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
