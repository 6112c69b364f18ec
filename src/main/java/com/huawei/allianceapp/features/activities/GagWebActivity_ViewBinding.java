/*
 * Looks up a StateLayout and a LinearLayout in source for a GagWebActivity and nulls them, along
 * with the held target, in unbind, which throws IllegalStateException if called twice.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class GagWebActivity_ViewBinding implements Unbinder {
    public GagWebActivity target;

    @UiThread
    public GagWebActivity_ViewBinding(GagWebActivity target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        // Throws IllegalStateException naming parentLayout if that id is missing or its view is
        // not a LinearLayout.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GagWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stateLayout = null;
        target.parentLayout = null;
    }
}
