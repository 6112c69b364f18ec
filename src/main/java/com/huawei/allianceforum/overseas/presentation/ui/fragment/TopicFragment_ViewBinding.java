/*
 * Ties TopicFragment to its layout. It stores the search root, pull-to-refresh list, back-to-top
 * image, state layout, search bar and add button in the fragment. It sends more and filter taps to
 * showMoreMenu and onSortClick through debounced listeners, and it reads two localized labels.
 * unbind undoes the view fields and listeners once, then rejects further calls.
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

public class TopicFragment_ViewBinding implements Unbinder {
    public TopicFragment target;

    /**
     * Held only so unbind can remove the listeners attached below.
     */
    public View moreView;

    public View filterView;

    /**
     * Main thread only. Each required lookup throws IllegalStateException on a missing id or wrong
     * class, stopping binding at that step.
     */
    @UiThread
    public TopicFragment_ViewBinding(final TopicFragment target, View source) {
        this.target = target;

        // The search root, search bar and add button are read as plain Views, so only the id's
        // presence is checked.
        target.searchRoot = Utils.findRequiredView(source, R.id.forum_search_root, "field 'searchRootLayout'");
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_recycler_view, "field 'pullToRefreshRecyclerView'", ForumPullToRefreshRecyclerView.class);
        target.backToTop = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'forumStateLayout'", ForumStateLayout.class);
        // Unlike the tag and user list bindings, the search bar is stored as a field here and gets
        // no click listener.
        target.searchBar = Utils.findRequiredView(source, R.id.forum_search_bar, "field 'searchLayout'");
        target.addButton = Utils.findRequiredView(source, R.id.forum_add, "field 'addView'");
        View view;
        view = Utils.findRequiredView(source, R.id.action_bar_more, "method 'clickMore'");
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMoreMenu(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forum_filter, "method 'clickFilter'");
        filterView = view;
        // The filter view's taps go to onSortClick; the debouncing listener swallows repeat taps
        // until its main-thread reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSortClick(v);
            }
        });
        // Resolved from the source view's context after all views are bound; unbind leaves these
        // strings in place.
        Resources res = source.getContext().getResources();
        target.userAgreementText = res.getString(R.string.forum_main_more_user_agreement);
        target.privacyText = res.getString(R.string.forum_main_more_privacy_statement);
    }

    /**
     * Subclasses must call super. Because target is nulled first, a repeated call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        TopicFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchRoot = null;
        target.pullToRefresh = null;
        target.backToTop = null;
        target.stateLayout = null;
        target.searchBar = null;
        target.addButton = null;

        moreView.setOnClickListener(null);
        moreView = null;
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
