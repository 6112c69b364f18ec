/*
 * Binds three views from the given root into a ProductVersionListActivity's fields using
 * ButterKnife lookups by resource id, and clears them again in unbind. The constructor must run
 * first; unbind may run once, after which the binding holds no reference to the activity.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * ProductVersionListActivity
 */
public class ProductVersionListActivity_ViewBinding implements Unbinder {
    public ProductVersionListActivity target;

    /**
     * ProductVersionListActivity_ViewBinding
     *
     * @param target target
     * @param source source
     */
    @UiThread
    public ProductVersionListActivity_ViewBinding(ProductVersionListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the requested
        // class; the quoted string names the field in that error message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.viewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'viewStateLayout'", StateLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductVersionListActivity target = this.target;
        // target is set to null just below, so a second unbind call ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvList = null;
        target.viewStateLayout = null;
        target.rlContent = null;
    }
}
