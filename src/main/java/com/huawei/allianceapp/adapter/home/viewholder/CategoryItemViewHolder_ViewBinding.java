/*
 * Looks up the category name text and the "all" link text in a row layout by id, stores them on a
 * CategoryItemViewHolder, and clears them on unbind.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class CategoryItemViewHolder_ViewBinding implements Unbinder {
    public CategoryItemViewHolder target;

    @UiThread
    public CategoryItemViewHolder_ViewBinding(CategoryItemViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not a TextView, and the message
        // names the field.
        target.mActivityTypeName = Utils.findRequiredViewAsType(source,
                R.id.item_activity_type, "field 'mActivityTypeName'", TextView.class);
        target.mActivityAll = Utils.findRequiredViewAsType(source,
                R.id.item_activity_all, "field 'mActivityAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryItemViewHolder target = this.target;
        // Unbinding twice throws because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mActivityTypeName = null;
        target.mActivityAll = null;
    }
}
