/*
 * Binds StationMsgActivity's list and state layout from a root view and nulls them on unbind. The
 * constructor looks up each view by id and checks its type. Unbind can run once per binding, and a
 * repeat call throws.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

/**
 * 站内信消息通知
 */
public class StationMsgActivity_ViewBinding implements Unbinder {
    public StationMsgActivity target;

    @UiThread
    public StationMsgActivity_ViewBinding(StationMsgActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type, and the quoted field
        // name goes into that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.station_msg_lv, "field 'listView'", ListView.class);
        target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'",
                StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StationMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.mViewStateLayout = null;
    }
}
