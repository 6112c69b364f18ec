/*
 * Connects SystemMsgFragment's listView and mViewStateLayout fields to their views by id in the
 * constructor, failing if a view is missing or of another type. unbind nulls both fields and the
 * target, and throws if it is called twice.
 */
package com.huawei.allianceapp.messagecenter.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * System msg fragment view binding
 */
public class SystemMsgFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, so a second unbind call can be detected.
     */
    public SystemMsgFragment target;

    @UiThread
    public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.station_msg_lv, "field 'listView'",
            ListView.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout,
                "field 'mViewStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind throw instead of touching a
        // released fragment.
        this.target = null;

        target.listView = null;
        target.mViewStateLayout = null;
    }
}
