/*
 * Binds the attended-activity list and its state layout into an AttendActivityListActivity, and
 * clears both in unbind.
 */
package com.huawei.allianceapp.features.activities.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * AttendActivityListActivity_ViewBinding.java
 */
public class AttendActivityListActivity_ViewBinding implements Unbinder {
    public AttendActivityListActivity target;

    /**
     * AttendActivityListActivity_ViewBinding
     *
     * @param target   target
     * @param sourceView sourceView
     */
    @UiThread
    public AttendActivityListActivity_ViewBinding(AttendActivityListActivity target, View sourceView) {
        this.target = target;

        // Both lookups throw if sourceView lacks the id or holds a different widget class, so a
        // layout change must keep these ids and types.
        target.recyclerView = Utils.findRequiredViewAsType(sourceView, R.id.attend_activity_content, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(sourceView, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for the field resets after the binding's own
        // reference is dropped.
        AttendActivityListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any further unbind call throws instead of clearing twice.
        this.target = null;

        target.recyclerView = null;
        target.stateLayout = null;
    }
}
