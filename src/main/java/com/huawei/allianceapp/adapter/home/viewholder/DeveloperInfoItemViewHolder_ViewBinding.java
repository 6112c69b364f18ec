/*
 * Finds the news RecyclerView in a row layout by id, assigns it to a DeveloperInfoItemViewHolder,
 * and clears it again on unbind.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class DeveloperInfoItemViewHolder_ViewBinding implements Unbinder {
    public DeveloperInfoItemViewHolder target;

    @UiThread
    public DeveloperInfoItemViewHolder_ViewBinding(DeveloperInfoItemViewHolder target, View source) {
        this.target = target;
        // Throws when the id is missing or the view is not a RecyclerView, and the message names
        // the field.
        target.mDevInfoRecycler = Utils.findRequiredViewAsType(source,
                R.id.dev_info_recycler, "field 'mDevInfoRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeveloperInfoItemViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mDevInfoRecycler = null;
    }
}
