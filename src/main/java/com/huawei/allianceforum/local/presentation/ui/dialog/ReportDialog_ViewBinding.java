/*
 * Connects the report and cancel views of a ReportDialog to its onReportClick and onCancelClick
 * handlers through debounced click listeners. No dialog fields are assigned. The binding keeps
 * both views itself so that unbind can remove the listeners and then drop its references.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class ReportDialog_ViewBinding implements Unbinder {
    public ReportDialog target;

    public View reportView;
    public View cancelView;

    @UiThread
    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;

        // One local is reused for both lookups; the field copy taken after each lookup is what
        // unbind later relies on.
        View view;
        view = Utils.findRequiredView(source, R.id.report,
            "method 'clickReport'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReportClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel,
            "method 'clickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The binding's own field is checked and cleared directly, since no field of the dialog
        // needs clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        reportView.setOnClickListener(null);
        reportView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
