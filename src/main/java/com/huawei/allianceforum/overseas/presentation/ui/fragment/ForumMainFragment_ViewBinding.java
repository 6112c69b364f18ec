/*
 * Attaches ForumMainFragment to its tab layout, view pager and app bar by id. It also copies three
 * localized menu titles from the context's resources into the fragment. unbind releases only the
 * three view fields; the title strings stay as assigned.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.NoHorizontalScrollViewPager;
import com.huawei.allianceforum.common.presentation.ui.tabs.ForumTabLayout;
import com.huawei.allianceforum.overseas.presentation.R;

public class ForumMainFragment_ViewBinding implements Unbinder {
    public ForumMainFragment target;

    /**
     * Must run on the main thread. A missing or mistyped view throws IllegalStateException before
     * any of the strings are read.
     */
    @UiThread
    public ForumMainFragment_ViewBinding(ForumMainFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.forum_main_tab, "field 'tabLayout'", ForumTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.forum_main_view_pager, "field 'viewPager'", NoHorizontalScrollViewPager.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        // The strings come from the resources of the source view's context, so they reflect that
        // context's configuration at bind time.
        Resources res = source.getContext().getResources();
        target.moreMyPageTitle = res.getString(R.string.forum_main_more_my_page);
        target.userAgreementTitle = res.getString(R.string.forum_main_more_user_agreement);
        target.privacyStatementTitle = res.getString(R.string.forum_main_more_privacy_statement);
    }

    /**
     * Calling it a second time throws, because target is cleared first.
     */
    @Override
    @CallSuper
    public void unbind() {
        ForumMainFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.appBar = null;
    }
}
