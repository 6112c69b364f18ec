/*
 * Fills the tag search activity's view fields from a root view by resource id and routes clicks on
 * the cancel view to the activity's cancel handler through a debouncing listener. unbind undoes
 * both steps: it nulls each field, then detaches the listener. Only the first unbind succeeds,
 * because it clears target and a later call throws.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.R;

/**
 * View bindings for {@link SearchTagActivity}.
 */
public class SearchTagActivity_ViewBinding implements Unbinder {
    public SearchTagActivity target;

    /**
     * The binding keeps the only reference to the cancel view, since that view has a listener but
     * no field on the target.
     */
    public View cancelView;

    /**
     * Must run on the UI thread; a missing or wrongly typed view makes the Utils lookup throw
     * IllegalStateException naming the description.
     */
    @UiThread
    public SearchTagActivity_ViewBinding(SearchTagActivity target, View source) {
        this.target = target;

        target.tagsHint = Utils.findRequiredViewAsType(source, R.id.tags_hint, "field 'tagHint'", TextView.class);
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchContent'", EditText.class);
        target.tagFlexBox = Utils.findRequiredViewAsType(source, R.id.tag_flex_box, "field 'tagFlexbox'", FlexboxLayout.class);
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        // The error, empty and loading layouts are looked up directly in source, not inside
        // stateLayout, so each id only has to be somewhere in the root view's tree.
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.forum_state_error, "field 'errorLayout'", ConstraintLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.forum_state_empty, "field 'emptyLayout'", ConstraintLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.forum_state_loading, "field 'loadingLayout'", ConstraintLayout.class);
        target.backToTop = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);

        // The cancel view is bound only for its click, so findRequiredView is used without casting
        // to a specific type.
        View view = Utils.findRequiredView(source, R.id.cancel, "method 'exit'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onCancelClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTagActivity target = this.target;
        // Guards against a second unbind, since target is the only record that bindings are still
        // live.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tagsHint = null;
        target.searchInput = null;
        target.tagFlexBox = null;
        target.tagRecyclerView = null;
        target.stateLayout = null;
        target.errorLayout = null;
        target.emptyLayout = null;
        target.loadingLayout = null;
        target.backToTop = null;

        // The listener is removed so the view no longer holds the anonymous listener, which
        // captures the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
