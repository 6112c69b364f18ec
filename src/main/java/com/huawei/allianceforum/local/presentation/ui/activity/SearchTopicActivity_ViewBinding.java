/*
 * Binds the search screen's views into the target and hooks up two click handlers, for cancel and
 * for delete history. The constructor finds each view in the source view by id and checks it
 * against the declared class. For the two clickable views it keeps the found view in this binding,
 * sets the target field from it and attaches a debounced listener that forwards the click to the
 * activity. The bound views cover the search input, the header, the history and hot-word sections
 * with their flow layouts, the hot topics list, the suggestion and result state layouts with their
 * lists, and a back-to-top button. unbind clears every target field, then detaches both listeners.
 */
package com.huawei.allianceforum.local.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.FlowLayout;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.customview.FlowLinearLayout;

public class SearchTopicActivity_ViewBinding implements Unbinder {
    public SearchTopicActivity target;

    /**
     * Held here, not only on the target, so unbind can still reach the view to remove its listener
     * after the target's field is nulled.
     */
    public View cancelView;
    public View deleteHistoryView;

    @UiThread
    public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
        this.target = target;

        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchContent'", EditText.class);
        // Found once as a plain View; the same object then serves as the TextView field and as the
        // click source.
        cancelView = Utils.findRequiredView(source, R.id.cancel,
                "field 'cancel' and method 'cancelClick'");
        // castView throws IllegalStateException if the view under this id is not a TextView.
        target.cancelButton = Utils.castView(
                cancelView,
                R.id.cancel,
                "field 'cancel'",
                TextView.class);
        // The debouncing listener suppresses taps in quick succession, so a rapid double tap does
        // not run onCancelClick twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick(clickedView);
            }
        });

        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.forum_search_header_layout, "field 'forumSearchHeaderLayout'", ViewGroup.class);
        // History and hot words each bind a ViewGroup section and a FlowLayout; the FlowLayout
        // class is checked, while the section only needs to be a ViewGroup.
        target.historyFlow = Utils.findRequiredViewAsType(source, R.id.forum_local_search_history_flow, "field 'forumLocalSearchHistoryFlow'", FlowLayout.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.forum_search_history_layout, "field 'forumSearchHistoryLayout'", ViewGroup.class);
        target.hotFlow = Utils.findRequiredViewAsType(source, R.id.forum_local_search_hot_flow, "field 'forumLocalSearchHotFlow'", FlowLayout.class);
        target.hotLayout = Utils.findRequiredViewAsType(source, R.id.forum_search_hot_layout, "field 'forumSearchHotLayout'", ViewGroup.class);
        // The delete button follows the same find, cast and listen sequence as cancel, here with
        // an AppCompatImageView cast.
        deleteHistoryView = Utils.findRequiredView(source, R.id.forum_local_search_history_delete_btn,
                "field 'forumLocalSearchHistoryDeleteBtn' and method 'deleteHistory'");
        target.historyDeleteButton = Utils.castView(
                deleteHistoryView,
                R.id.forum_local_search_history_delete_btn,
                "field 'forumLocalSearchHistoryDeleteBtn'",
                AppCompatImageView.class);
        deleteHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeleteHistoryClick(clickedView);
            }
        });

        // The hot topic list must be the project's FlowLinearLayout, not the common FlowLayout
        // used for history and hot words.
        target.topicList = Utils.findRequiredViewAsType(source, R.id.forum_local_topic_list, "field 'forumLocalTopicList'", FlowLinearLayout.class);
        target.topicHotLayout = Utils.findRequiredViewAsType(source, R.id.forum_topic_hot_layout, "field 'forumTopicHotLayout'", ViewGroup.class);
        // Suggestions and search results each have a ForumStateLayout and a RecyclerView, while
        // the default state is only checked as a ViewGroup.
        target.suggestStateLayout = Utils.findRequiredViewAsType(source, R.id.forum_local_search_suggest_layout, "field 'stateSuggestLayout'", ForumStateLayout.class);
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.forum_local_search_default_layout, "field 'stateDefaultLayout'", ViewGroup.class);
        target.searchStateLayout = Utils.findRequiredViewAsType(source, R.id.forum_local_search_search_layout, "field 'stateSearchLayout'", ForumStateLayout.class);
        target.suggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_suggest, "field 'recyclerViewSuggest'", RecyclerView.class);
        target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_result, "field 'recyclerViewSearchResult'", RecyclerView.class);
        target.backToTopButton = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTopicActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Once the stored target is null, any further unbind call throws at the check above.
        this.target = null;

        target.searchInput = null;
        target.cancelButton = null;
        target.headerLayout = null;
        target.historyFlow = null;
        target.historyLayout = null;
        target.hotFlow = null;
        target.hotLayout = null;
        target.historyDeleteButton = null;
        target.topicList = null;
        target.topicHotLayout = null;
        target.suggestStateLayout = null;
        target.defaultLayout = null;
        target.searchStateLayout = null;
        target.suggestRecyclerView = null;
        target.resultRecyclerView = null;
        target.backToTopButton = null;

        // Dropping the listener also drops the anonymous class that captured the activity, so the
        // view stops referring to it.
        cancelView.setOnClickListener(null);
        cancelView = null;

        deleteHistoryView.setOnClickListener(null);
        deleteHistoryView = null;
    }
}
