/*
 * ButterKnife binding for AttendActivityListActivity. The constructor finds the RecyclerView and
 * the StateLayout in the source view and writes them into the activity's fields, and unbind clears
 * those fields once.
 */
package com.huawei.allianceapp.ui.activity.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class AttendActivityListActivity_ViewBinding implements Unbinder {
    public AttendActivityListActivity target;

    @UiThread
    public AttendActivityListActivity_ViewBinding(AttendActivityListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error.
        target.mRegEventView = Utils.findRequiredViewAsType(source, R.id.attend_activity_content,
                "field 'mRegEventView'", RecyclerView.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout,
                "field 'mViewStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendActivityListActivity target = this.target;
        // Because the first call sets target to null, a second unbind throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRegEventView = null;
        target.mViewStateLayout = null;
    }
}
