/*
 * Binds the pull-to-refresh list and the state layout of a BaseInformationFragment to its fields,
 * and nulls both on unbind. A second unbind throws.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.alliance.base.components.widget.refresh.PullToRefreshXRecyclerView;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class BaseInformationFragment_ViewBinding implements Unbinder
{
    public BaseInformationFragment target;

    @UiThread
    public BaseInformationFragment_ViewBinding(BaseInformationFragment target, View source)
    {
        this.target = target;

        // The view under this ID must be a PullToRefreshXRecyclerView, or the typed lookup throws.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.frame_information_list, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BaseInformationFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.stateLayout = null;
    }
}
