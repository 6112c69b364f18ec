/*
 * Connects UserListFragment to its layout. It assigns the search root, pull-to-refresh list, state
 * layout and back-to-top image. Debounced listeners send filter, search-bar and more taps to the
 * fragment's handlers. It copies two localized labels from resources. unbind nulls the four view
 * fields and detaches the three listeners, and throws if invoked again.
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

public class UserListFragment_ViewBinding implements Unbinder {
    public UserListFragment target;

    /**
     * These three views are held only so unbind can remove the listeners set on them.
     */
    public View filterView;

    public View searchBarView;

    public View moreView;

    /**
     * Must run on the main thread. A missing id or mistyped view throws IllegalStateException, and
     * nothing after that lookup is bound.
     */
    @UiThread
    public UserListFragment_ViewBinding(final UserListFragment target, View source) {
        this.target = target;

        // searchRootView is a plain View, so no class check is applied.
        target.searchRootView = Utils.findRequiredView(source, R.id.forum_search_root, "field 'searchRootLayout'");
        // The typed lookup fails if the view at this id is not a ForumPullToRefreshRecyclerView.
        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'", ForumPullToRefreshRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.backToTopButton = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
        View view;
        // The filter listener is attached first here, but the order has no effect on behaviour
        // beyond which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.forum_filter, "method 'clickFilter'");
        filterView = view;
        // Repeat taps are dropped until the debouncing listener's main-thread reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forum_search_bar, "method 'clickSearch'");
        searchBarView = view;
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
        // The labels are read only after every view lookup has succeeded.
        Resources res = source.getContext().getResources();
        target.userAgreementText = res.getString(R.string.forum_main_more_user_agreement);
        target.privacyStatementText = res.getString(R.string.forum_main_more_privacy_statement);
    }

    /**
     * Subclasses must call super. After the first call target is null, so another call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchRootView = null;
        target.refreshRecyclerView = null;
        target.stateLayout = null;
        target.backToTopButton = null;

        // Detaching each listener frees the fragment reference captured by its anonymous handler.
        filterView.setOnClickListener(null);
        filterView = null;
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
