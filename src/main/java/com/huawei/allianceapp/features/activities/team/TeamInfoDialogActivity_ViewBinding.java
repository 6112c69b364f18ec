/*
 * Binds a team information dialog's list, the cancel and determine texts and the surrounding
 * layout into a TeamInfoDialogActivity. No click listener is attached here, so unbind has none to
 * remove and simply nulls the four fields, once only.
 */
package com.huawei.allianceapp.features.activities.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * TeamInfoDialogActivity_ViewBinding.java
 */
public class TeamInfoDialogActivity_ViewBinding implements Unbinder {
    public TeamInfoDialogActivity target;

    /**
     * TeamInfoDialogActivity_ViewBinding
     *
     * @param target target
     * @param source source
     */
    @UiThread
    public TeamInfoDialogActivity_ViewBinding(TeamInfoDialogActivity target, View source) {
        this.target = target;

        // Lookups run in declaration order and the first missing or mistyped view throws, leaving
        // later fields unset.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_teaminfo, "field 'mRecyclerView'", RecyclerView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.determine = Utils.findRequiredViewAsType(source, R.id.determine, "field 'determine'", TextView.class);
        target.teamLayout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'teamLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields below be cleared after the binding's own reference is
        // dropped.
        TeamInfoDialogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.cancel = null;
        target.determine = null;
        target.teamLayout = null;
    }
}
