/*
 * Binds four views of a BaseConsoleFragment layout to that fragment's fields by ID and clears them
 * again on unbind. Binding and unbinding follow the same one-shot rule as the other bindings: a
 * second unbind throws IllegalStateException.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class BaseConsoleFragment_ViewBinding implements Unbinder
{
    public BaseConsoleFragment target;

    @UiThread
    public BaseConsoleFragment_ViewBinding(BaseConsoleFragment target, View source)
    {
        this.target = target;

        // The no-sign container, the general tip text, the wait layout and the state layout must
        // all exist in source, or construction throws.
        target.noSignLayout = Utils.findRequiredViewAsType(source, R.id.no_sing_layout, "field 'signTipLayout'", FrameLayout.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.general_tip_text, "field 'generalTipText'", TextView.class);
        target.waitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'waitLayout'", LinearLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BaseConsoleFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail fast instead of
        // nulling fields twice.
        this.target = null;

        target.noSignLayout = null;
        target.tipText = null;
        target.waitLayout = null;
        target.stateLayout = null;
    }
}
