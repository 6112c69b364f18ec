/*
 * Connects a UserNotificationActivity to its tab strip and view pager: the constructor finds both
 * under the root view by id and assigns them to the activity, and unbind clears them again.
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

public class UserNotificationActivity_ViewBinding implements Unbinder {
    public UserNotificationActivity target;

    @UiThread
    public UserNotificationActivity_ViewBinding(UserNotificationActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.forum_tab,
            "field 'tabLayout'", ForumTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
            "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNotificationActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the binding keeps no reference to the activity afterwards.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
