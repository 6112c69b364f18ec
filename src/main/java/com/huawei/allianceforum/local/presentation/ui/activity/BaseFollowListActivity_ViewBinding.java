/*
 * Binds a follow-list screen's tab layout and view pager from the source view into the target's
 * fields. unbind clears both fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.local.presentation.R;

public class BaseFollowListActivity_ViewBinding implements Unbinder {
    public BaseFollowListActivity target;

    @UiThread
    public BaseFollowListActivity_ViewBinding(BaseFollowListActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another type, so the layout must
        // provide a ForumTabLayout and a ViewPager under these ids.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.forum_local_following_list_tabs, "field 'forumTabLayout'", ForumTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.forum_local_following_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFollowListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
