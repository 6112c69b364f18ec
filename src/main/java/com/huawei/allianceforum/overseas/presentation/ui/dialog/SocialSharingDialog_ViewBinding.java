/*
 * Wires a SocialSharingDialog's share-link and cancel views to its clickToLinks and clickCancel
 * methods through debounced click listeners. Each view is kept so unbind can detach its listener
 * later. No dialog fields are assigned, and unbind may run only once.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.overseas.presentation.R;


public class SocialSharingDialog_ViewBinding implements Unbinder {
    public SocialSharingDialog target;

    public View shareLinksView;

    public View cancelView;

    /**
     * Main thread only. A missing shareLinks or cancel id throws IllegalStateException before any
     * later listener is attached.
     */
    @UiThread
    public SocialSharingDialog_ViewBinding(final SocialSharingDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.shareLinks, "method 'clickToLinks'");
        shareLinksView = view;
        // The target handlers take no view argument, so the clicked view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToLinks();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    /**
     * Throws if called again. Detaching the listeners releases the dialog captured by each
     * anonymous handler.
     */
    @Override
    @CallSuper
    public void unbind() {
        SocialSharingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        shareLinksView.setOnClickListener(null);
        shareLinksView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
