/*
 * Binds seven views of an OverseaProductFragment layout by ID into that fragment's fields and
 * clears them on unbind. Five are untyped Views, covering the empty, not-logged-in, not-verified
 * and user-error pages and the login button. The state layout and the RecyclerView are
 * type-checked. No listeners are set.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class OverseaProductFragment_ViewBinding implements Unbinder
{
    public OverseaProductFragment target;

    @UiThread
    public OverseaProductFragment_ViewBinding(OverseaProductFragment target, View source)
    {
        this.target = target;

        // Untyped lookups only check that the ID exists. Any cast the fragment makes later is its
        // own responsibility.
        target.emptyConsolePage = Utils.findRequiredView(source, R.id.empty_console_page, "field 'mEmptyConsolePage'");
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mViewStateLayout'", StateLayout.class);
        target.notLoginPage = Utils.findRequiredView(source, R.id.not_login_page, "field 'mViewNoLogin'");
        target.notVerifiedPage = Utils.findRequiredView(source, R.id.not_verified_page, "field 'mViewNoVerified'");
        target.loginButton = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton'");
        target.userErrorStubView = Utils.findRequiredView(source, R.id.view_user_error_stub, "field 'mViewUserError'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAll, "field 'recyclerViewAll'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        OverseaProductFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns any second unbind into an IllegalStateException.
        this.target = null;

        // All seven fields are cleared, so the fragment must not read them after unbinding.
        target.emptyConsolePage = null;
        target.stateLayout = null;
        target.notLoginPage = null;
        target.notVerifiedPage = null;
        target.loginButton = null;
        target.userErrorStubView = null;
        target.recyclerView = null;
    }
}
