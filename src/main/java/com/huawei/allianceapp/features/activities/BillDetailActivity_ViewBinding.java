/*
 * Binds a BillDetailActivity to a content layout and two text views, and routes clicks on both
 * text views to the activity's onClick. The constructor stores the clicked views in cancelView and
 * submitView as well as in the activity. unbind needs them to detach the listeners after it has
 * nulled the activity's fields. unbind must follow construction and run exactly once.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.BillDetailLayout;

public class BillDetailActivity_ViewBinding implements Unbinder {
    public BillDetailActivity target;

    /**
     * Kept here, apart from target.tvCancel, so unbind can remove the listener even though it
     * clears the activity field first.
     */
    public View cancelView;

    public View submitView;

    @UiThread
    public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
        this.target = target;

        target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", BillDetailLayout.class);
        // Looked up as a plain View and then cast with castView, which throws if tvCancel is not a
        // TextView. The same instance both fills the field and receives the listener.
        View cancel = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(cancel, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        cancelView = cancel;
        // DebouncingOnClickListener ignores further clicks after one is accepted until a task
        // posted to the main thread re-enables them, so a fast double tap calls onClick once. Both
        // views share one handler, and the activity tells them apart by clickedView.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View submit = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(submit, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = submit;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llContentRoot = null;
        target.tvCancel = null;
        target.tvSubmit = null;

        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer keeps the activity reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
