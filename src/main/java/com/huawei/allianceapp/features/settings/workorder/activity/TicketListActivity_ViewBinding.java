/*
 * Binds the ticket list screen of TicketListActivity. The empty-state view and the keyword field
 * become target fields, while the back, search and filter views only receive debounced listeners
 * that forward to target.onClick. Those three views are held here so unbind can detach the
 * listeners after clearing the two fields; a second unbind throws.
 */
package com.huawei.allianceapp.features.settings.workorder.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class TicketListActivity_ViewBinding implements Unbinder {
    public TicketListActivity target;

    /**
     * These views have no target field, so this object is the only holder that can remove their
     * listeners.
     */
    public View backView;
    public View searchView;
    public View filterView;

    @UiThread
    public TicketListActivity_ViewBinding(final TicketListActivity target, View source) {
        this.target = target;

        // mEmptyView is bound untyped, so any View class at emptyView is accepted.
        target.mEmptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
        backView = Utils.findRequiredView(source, R.id.actionbar_back_iv, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        searchView = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Clicks on filterView_layout reach the same onClick as back and search, which can tell
        // them apart only by the view passed in.
        filterView = Utils.findRequiredView(source, R.id.filterView_layout, "method 'onClick'");
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.keyword = null;

        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
