/*
 * Wires click handling for five views of a NotLoginFragment layout and keeps each view in this
 * binding so the handlers can be removed. No fragment fields are assigned: every view is bound
 * only to route clicks to target.onClick(View). unbind clears the target, then detaches and drops
 * all five listeners. A second call throws.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class NotLoginFragment_ViewBinding implements Unbinder
{
    public NotLoginFragment target;

    /**
     * Kept only for unbind, because the fragment receives no reference to these views.
     */
    public View personalTopIconView;

    public View loginRegistView;

    public View scanIconView;

    public View messageCenterView;

    public View settingCenterView;

    @UiThread
    public NotLoginFragment_ViewBinding(final NotLoginFragment target, View source)
    {
        this.target = target;

        View view;
        // The description says "method 'onClick'" because the lookup exists only for the listener.
        // A missing ID still makes construction throw.
        view = Utils.findRequiredView(source, R.id.presonal_top_icon_big, "method 'onClick'");
        personalTopIconView = view;
        // Each debounced listener sends the clicked view to the same fragment method, which must
        // branch on the view's ID.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_regist, "method 'onClick'");
        loginRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_icon, "method 'onClick'");
        scanIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_center, "method 'onClick'");
        messageCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_center, "method 'onClick'");
        settingCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Unlike the other bindings, this checks and clears the field directly, because no
        // fragment fields need a local reference after target is nulled.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Detaching every listener before dropping the view means later clicks no longer reach the
        // fragment.
        personalTopIconView.setOnClickListener(null);
        personalTopIconView = null;
        loginRegistView.setOnClickListener(null);
        loginRegistView = null;
        scanIconView.setOnClickListener(null);
        scanIconView = null;
        messageCenterView.setOnClickListener(null);
        messageCenterView = null;
        settingCenterView.setOnClickListener(null);
        settingCenterView = null;
    }
}
