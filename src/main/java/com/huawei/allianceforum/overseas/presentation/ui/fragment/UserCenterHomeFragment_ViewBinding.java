/*
 * Populates UserCenterHomeFragment with its app bar, user info block, status text, follower and
 * following counts, labels and containers, profile icon, tab layout and view pager. It does this
 * by looking each one up by id in the root view. unbind sets all twelve fields back to null. No
 * listeners or resources are involved, so binding is purely view lookup.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.overseas.presentation.R;
import com.huawei.allianceforum.overseas.presentation.ui.customview.CenterHomeUserInfoLayout;

public class UserCenterHomeFragment_ViewBinding implements Unbinder {
    public UserCenterHomeFragment target;

    /**
     * Main thread only. The lookups run in the written order, and the first missing id or wrongly
     * typed view throws IllegalStateException, leaving the earlier fields assigned.
     */
    @UiThread
    public UserCenterHomeFragment_ViewBinding(UserCenterHomeFragment target, View source) {
        this.target = target;

        // The app bar is read from R.id.appbar, the same id ForumMainFragment uses for its
        // appBar field.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'",
                AppBarLayout.class);
        // The custom user-info layout must really be a CenterHomeUserInfoLayout, or the typed
        // lookup throws.
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_avatar_name_level, "field 'userInfoLayout'",
                CenterHomeUserInfoLayout.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.personal_status, "field 'personalStatus'",
                TextView.class);
        // The count texts and the label texts come from separate ids, so each is bound on its own.
        target.followingCountText = Utils.findRequiredViewAsType(source, R.id.user_following_count, "field 'followingCountView'",
                TextView.class);
        target.followerCountText = Utils.findRequiredViewAsType(source, R.id.user_follower_count, "field 'followerCountView'",
                TextView.class);
        target.followerLabel = Utils.findRequiredViewAsType(source, R.id.user_follower, "field 'followerView'",
                TextView.class);
        target.profileEditIcon = Utils.findRequiredViewAsType(source, R.id.iv_personal_profile, "field 'ivPersonalProfile'",
                ImageView.class);
        // The follower and following containers are LinearLayouts, distinct from the TextViews
        // inside them that are bound separately.
        target.followerContainer = Utils.findRequiredViewAsType(source, R.id.follower_container, "field 'followerContainer'",
                LinearLayout.class);
        target.followingLabel = Utils.findRequiredViewAsType(source, R.id.user_following, "field 'followingView'",
                TextView.class);
        target.followingContainer = Utils.findRequiredViewAsType(source, R.id.following_container, "field 'followingContainer'",
                LinearLayout.class);
        // The tab layout id is forum_uc_tab, not the forum_main_tab used by ForumMainFragment.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.forum_uc_tab, "field 'tabLayout'",
                ForumTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ViewPager.class);
    }

    /**
     * This can run only once; the target null check rejects a repeat with IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserCenterHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.userInfoLayout = null;
        target.statusText = null;
        target.followingCountText = null;
        target.followerCountText = null;
        target.followerLabel = null;
        target.profileEditIcon = null;
        target.followerContainer = null;
        target.followingLabel = null;
        target.followingContainer = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
