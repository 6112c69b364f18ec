/*
 * Binds the forum main fragment's header and paging views: six typed views and two untyped action
 * views, followed by three display strings copied from resources. Every lookup is required, so
 * source must be the root of the layout holding all eight ids, or construction throws. unbind runs
 * once, releasing this binding's fragment reference first and then nulling the eight view fields;
 * the three strings stay on the fragment.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.NoHorizontalScrollViewPager;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.local.presentation.R;

public class ForumMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null marks the binding as released.
     */
    public ForumMainFragment fragment;

    @UiThread
    public ForumMainFragment_ViewBinding(ForumMainFragment target, View source) {
        this.fragment = target;

        target.appBar = Utils
                .findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        target.tabLayout = Utils
                .findRequiredViewAsType(source, R.id.local_forum_main_tab, "field 'tabLayout'", ForumTabLayout.class);
        target.viewPager = Utils
                .findRequiredViewAsType(source, R.id.forum_main_view_pager, "field 'viewPager'", NoHorizontalScrollViewPager.class);
        target.userNotificationContainer = Utils
                .findRequiredViewAsType(source, R.id.user_notification, "field 'userNotification'", FrameLayout.class);
        target.messageCircle = Utils
                .findRequiredViewAsType(source, R.id.message_circle, "field 'messageCircle'", ImageView.class);
        target.toggleView = Utils
                .findRequiredViewAsType(source, R.id.local_forum_main_toggle, "field 'tabToggleImageView'", ImageView.class);
        // addAction and searchAction use the untyped lookup, so they are plain View fields and any
        // view class at these ids is accepted without a cast check.
        target.addAction = Utils
                .findRequiredView(source, R.id.action_bar_add, "field 'addView'");
        target.searchAction = Utils
                .findRequiredView(source, R.id.action_bar_search, "field 'searchView'");

        // One Resources instance serves all three lookups. Each getString throws
        // Resources.NotFoundException if the id is absent, and values follow the configuration of
        // source's context.
        Resources resources = source.getContext().getResources();
        target.myPageText = resources.getString(R.string.forum_local_my_page);
        target.userAgreementText = resources.getString(R.string.forum_local_user_agreement);
        target.privacyStatementText = resources.getString(R.string.forum_local_privacy_statement);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumMainFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this first turns any repeated unbind into the exception above.
        this.fragment = null;

        target.appBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.userNotificationContainer = null;
        target.messageCircle = null;
        target.toggleView = null;
        target.addAction = null;
        target.searchAction = null;
    }
}
