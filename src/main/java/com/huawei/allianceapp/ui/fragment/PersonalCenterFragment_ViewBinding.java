/*
 * Binds three clickable views of a PersonalCenterFragment layout and sends their clicks to the
 * fragment's onClick(View). Two of them are also stored as RelativeLayout fields on the fragment.
 * The third is held only by this binding. unbind nulls the two fragment fields, then removes all
 * three listeners and drops this binding's references.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder
{
    public PersonalCenterFragment target;

    /**
     * Each of these fields holds the same view instance that receives a listener, so unbind can
     * call setOnClickListener(null) on it.
     */
    public View personalCenterCooperationView;

    public View myInvitationLayoutView;

    public View registeredEventLayoutView;

    @UiThread
    public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.personal_center_cooperation, "field 'personalCenterCooperation' and method 'onClick'");
        // castView checks that the view found above is a RelativeLayout before it goes into the
        // fragment's field. A different class makes construction throw.
        target.personalCenterCooperation = Utils.castView(view, R.id.personal_center_cooperation, "field 'personalCenterCooperation'", RelativeLayout.class);
        personalCenterCooperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_invitation_layout, "field 'myInvitationLayout' and method 'onClick'");
        target.myInvitationLayout = Utils.castView(view, R.id.my_invitation_layout, "field 'myInvitationLayout'", RelativeLayout.class);
        myInvitationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Click-only binding: no fragment field is assigned, so registeredEventLayoutView is the
        // only reference to this view.
        view = Utils.findRequiredView(source, R.id.registered_event_layout, "method 'onClick'");
        registeredEventLayoutView = view;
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
        PersonalCenterFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only two fragment fields exist to clear. The registered-event view was never handed to
        // the fragment.
        target.personalCenterCooperation = null;
        target.myInvitationLayout = null;

        // Listeners are removed before the references are dropped, so clicks after unbind no
        // longer call the fragment.
        personalCenterCooperationView.setOnClickListener(null);
        personalCenterCooperationView = null;
        myInvitationLayoutView.setOnClickListener(null);
        myInvitationLayoutView = null;
        registeredEventLayoutView.setOnClickListener(null);
        registeredEventLayoutView = null;
    }
}
