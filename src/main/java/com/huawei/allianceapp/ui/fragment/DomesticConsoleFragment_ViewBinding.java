/*
 * Binds seven views of a DomesticConsoleFragment by ID: the state layout, the login button, the
 * not-logged-in page, two RecyclerViews and two TextViews. unbind nulls all seven. No click
 * handlers are wired here, so the fragment must attach any listeners itself.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class DomesticConsoleFragment_ViewBinding implements Unbinder
{
    public DomesticConsoleFragment target;

    @UiThread
    public DomesticConsoleFragment_ViewBinding(DomesticConsoleFragment target, View source)
    {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        // The untyped lookup returns a plain View, so loginButton and notLoginPage are only
        // guaranteed to exist, with no class check.
        target.loginButton = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton'");
        target.notLoginPage = Utils.findRequiredView(source, R.id.not_login_page, "field 'mViewNoLogin'");
        target.interestRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewInterest, "field 'recyclerViewInterest'", RecyclerView.class);
        target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAll, "field 'recyclerViewAll'", RecyclerView.class);
        // Bound as a TextView, so any view class under this ID that is not a TextView makes the
        // cast throw.
        target.editToggle = Utils.findRequiredViewAsType(source, R.id.console_submit, "field 'submitBtn'", TextView.class);
        target.blockingTitle = Utils.findRequiredViewAsType(source, R.id.blocking_title, "field 'blockingTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DomesticConsoleFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are cleared in the order they were bound. After this the fragment sees null
        // for all of them until it is bound again.
        target.stateLayout = null;
        target.loginButton = null;
        target.notLoginPage = null;
        target.interestRecyclerView = null;
        target.allRecyclerView = null;
        target.editToggle = null;
        target.blockingTitle = null;
    }
}
