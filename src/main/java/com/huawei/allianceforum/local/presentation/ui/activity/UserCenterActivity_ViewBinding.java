/*
 * Wires a UserCenterActivity to its inflated layout: the constructor looks up five views under the
 * given root view by resource id, stores each in a field of the activity, and reads one localized
 * string from the root's resources. unbind reverses the view wiring. The target reference doubles
 * as the bound/unbound flag, so unbind must follow construction and may run only once.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.customview.UserInfoLayout;

public class UserCenterActivity_ViewBinding implements Unbinder {
    public UserCenterActivity target;

    @UiThread
    public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
        this.target = target;

        // Each lookup fails fast if the id is absent or the view has another type; the quoted text
        // only labels that error and does not choose the field being set.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar,
            "field 'appBarLayout'", AppBarLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.user_center_state_layout,
            "field 'stateLayout'", ForumStateLayout.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout,
            "field 'userInfoLayout'", UserInfoLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.user_center_tabs,
            "field 'forumTabLayout'", ForumTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
            "field 'viewPager'", ViewPager.class);

        // The string is read through the root view's context, so it follows that context's locale
        // and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.userAgreement = res.getString(R.string.forum_local_user_agreement);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.stateLayout = null;
        target.userInfoLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
