/*
 * Fills the single list view of MoreActActivity from a root view when constructed, and nulls it in
 * unbind.
 */
package com.huawei.allianceapp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.alliance.base.components.widget.refresh.XRecyclerView;
import com.huawei.allianceapp.R;

public class MoreActActivity_ViewBinding implements Unbinder {

    public MoreActActivity target;

    @UiThread
    public MoreActActivity_ViewBinding(MoreActActivity target, View source) {
        this.target = target;

        //将xml中的控件与代码绑定起来
        target.mMoreActView = Utils.findRequiredViewAsType(source, R.id.more_act_recycler, "field 'mMoreActView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreActActivity target = this.target;
        if (target == null) {
            // Clearing target first makes any later unbind call throw here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMoreActView = null;
    }
}
