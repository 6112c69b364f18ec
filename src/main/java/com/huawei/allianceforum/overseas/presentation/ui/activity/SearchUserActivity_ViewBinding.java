/*
 * Binds the user search screen's views into the activity's fields by resource id and attaches
 * debouncing click listeners to two views: the filter button, which opens the activity's filter
 * dialog, and the cancel view, which calls its cancel handler. The binding keeps both clickable
 * views so unbind can detach their listeners after the activity's fields are nulled. Lookups run
 * eagerly in the constructor, and unbind works only once.
 */
package com.huawei.allianceforum.overseas.presentation.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.R;

/**
 * View bindings for {@link SearchUserActivity}.
 */
public class SearchUserActivity_ViewBinding implements Unbinder {
    public SearchUserActivity target;

    /**
     * Same view as target.filterButton, kept so unbind can still reach it after that field is
     * cleared.
     */
    public View filterView;

    /**
     * Has no matching field on the target, so this is the binding's only handle for removing its
     * listener.
     */
    public View cancelView;

    @UiThread
    public SearchUserActivity_ViewBinding(SearchUserActivity target, View source) {
        this.target = target;

        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchRootLayout'", ConstraintLayout.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchContent'", EditText.class);
        // Found once as a View, then castView stores it as an ImageButton; if the layout has
        // another widget type under this id, castView throws IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.filter, "field 'filterButton' and method 'clickFilter'");
        target.filterButton = Utils.castView(view, R.id.filter, "field 'filterButton'", ImageButton.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.showFilterDialog(clickView);
            }
        });
        target.searchNumText = Utils.findRequiredViewAsType(source, R.id.search_num, "field 'searchNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.backToTopButton = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);

        // The local variable is reused; the filter view is already saved in filterView.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'exit'");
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
        SearchUserActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchBar = null;
        target.searchEditText = null;
        target.filterButton = null;
        target.searchNumText = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.backToTopButton = null;

        // Each listener is detached and then its reference is dropped, so neither the views nor
        // the binding keep the activity reachable.
        filterView.setOnClickListener(null);
        filterView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
