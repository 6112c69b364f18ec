/*
 * Connects a topic list fragment to its layout: a pull-to-refresh list, a state layout, sort
 * controls, and the filter label and icon. It also sets a debounced click handler on the filter
 * area that forwards to the fragment's onFilterClick. The clicked view is kept in filterRootView
 * so unbind can detach that listener, then the six view fields and the stored view are nulled.
 * ForumMainTopicFragment_ViewBinding extends this class and calls this unbind after clearing its
 * own field.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.common.presentation.ui.customview.pulltorefresh.ForumPullToRefreshRecyclerView;
import com.huawei.allianceforum.local.presentation.R;

public class TopicFragment_ViewBinding implements Unbinder {
    public TopicFragment fragment;
    /**
     * Kept only so unbind can remove the click listener; the fragment gets no field for this view.
     */
    public View filterRootView;

    @UiThread
    public TopicFragment_ViewBinding(final TopicFragment target, View source) {
        this.fragment = target;

        View view;
        target.pullToRefreshRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.pull_to_refresh_recycler_view,
                        "field 'pullToRefreshRecyclerView'",
                        ForumPullToRefreshRecyclerView.class);
        target.stateLayout = Utils
                .findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'",
                        ForumStateLayout.class);
        target.sortRoot = Utils
                .findRequiredView(source, R.id.forum_sort_root, "field 'sortRootLayout'");
        target.sortRadioGroup = Utils
                .findRequiredViewAsType(source, R.id.forum_sort_root_group, "field 'sortGroup'",
                        RadioGroup.class);
        target.filterText = Utils
                .findRequiredViewAsType(source, R.id.forum_filter_text, "field 'filterText'",
                        TextView.class);
        target.filterIcon = Utils
                .findRequiredViewAsType(source, R.id.forum_filter_icon, "field 'filterIcon'",
                        ImageView.class);

        // The 'method' label marks this view as needed for a click handler rather than a field;
        // the lookup still throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.forum_filter_root, "method 'clickFilter'");
        filterRootView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // previous one, so a burst of taps in one frame calls onFilterClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // This capture keeps the fragment reachable from the view for as long as the
                // listener stays attached.
                target.onFilterClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.pullToRefreshRecyclerView = null;
        target.stateLayout = null;
        target.sortRoot = null;
        target.sortRadioGroup = null;
        target.filterText = null;
        target.filterIcon = null;
        // Removing the listener breaks the view-to-fragment link held by the anonymous class; it
        // must happen before filterRootView is nulled, because that field is the only handle to
        // the view.
        filterRootView.setOnClickListener(null);
        filterRootView = null;
    }
}
