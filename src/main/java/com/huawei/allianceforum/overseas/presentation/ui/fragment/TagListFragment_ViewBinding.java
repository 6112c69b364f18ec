/*
 * Hooks TagListFragment to its layout. It assigns the pull-to-refresh list, state layout, search
 * root and back-to-top image. It routes search-bar, more and filter taps through debounced
 * listeners to the fragment. It copies two localized link labels from resources. unbind nulls the
 * view fields and detaches the three listeners, and may run only once.
 */
package com.huawei.allianceforum.overseas.presentation.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.overseas.presentation.R;

public class TagListFragment_ViewBinding implements Unbinder {
    public TagListFragment target;

    /**
     * The three clickable views are held only so unbind can clear their listeners.
     */
    public View searchBarView;

    public View moreView;

    public View filterView;

    /**
     * Main thread only. Any missing id or wrong view class throws IllegalStateException at that
     * point, so later fields and listeners are not set.
     */
    @UiThread
    public TagListFragment_ViewBinding(final TagListFragment target, View source) {
        this.target = target;

        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'", ForumPullToRefreshRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        // The search root is read as a plain View, so this lookup checks only that the id exists.
        target.searchRoot = Utils.findRequiredView(source, R.id.forum_search_root, "field 'searchRootLayout'");
        target.backToTop = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
        View view;
        // The search bar is used only as a click target here, not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.forum_search_bar, "method 'clickSearch'");
        searchBarView = view;
        // The debouncing listener ignores extra clicks until a main-thread reset runs, so a double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bar_more, "method 'clickMore'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forum_filter, "method 'clickFilter'");
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterClick(v);
            }
        });
        // The labels are read after all views are bound, so a lookup failure skips them.
        Resources res = source.getContext().getResources();
        target.userAgreementText = res.getString(R.string.forum_main_more_user_agreement);
        target.privacyText = res.getString(R.string.forum_main_more_privacy_statement);
    }

    /**
     * Subclasses must call super. A second call throws, because target was already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        TagListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pullToRefresh = null;
        target.stateLayout = null;
        target.searchRoot = null;
        target.backToTop = null;

        // Removing each listener drops the handler's captured reference to the fragment.
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
