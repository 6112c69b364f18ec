/*
 * Connects an AddTagsDialog to the views of its inflated layout. The constructor looks up the
 * search box, tag list, selected-tag flexbox and state layout by id and writes them into the
 * dialog's fields. It then attaches debounced click listeners that forward cancel, confirm and
 * placeholder taps to the dialog. unbind reverses this exactly once: it nulls the dialog's view
 * fields and detaches the three listeners, so the views stop holding handlers that capture the
 * dialog.
 */
package com.huawei.allianceforum.overseas.presentation.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.overseas.presentation.R;

public class AddTagsDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    public AddTagsDialog target;

    /**
     * Each clickable view is kept only so unbind can remove the listener set on it.
     */
    public View cancelView;

    public View confirmView;

    public View marginActionBarPlaceholderView;

    /**
     * Must run on the main thread. A missing id, or a view of the wrong class for a typed lookup,
     * throws IllegalStateException at that lookup, leaving the earlier fields already assigned.
     * The quoted description is used only in that exception's message.
     */
    @UiThread
    public AddTagsDialog_ViewBinding(final AddTagsDialog target, View source) {
        this.target = target;

        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.selectedTagsLayout = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'flexboxLayout'", FlexboxLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancel'");
        cancelView = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'clickConfirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick(v);
            }
        });
        // The placeholder area is routed to onCloseClick rather than to the cancel handler.
        view = Utils.findRequiredView(source, R.id.margin_action_bar_placeholder, "method 'clickMarginActionBarPlaceHolder'");
        marginActionBarPlaceholderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick(v);
            }
        });
    }

    /**
     * Subclasses must call super. A second call throws, because target is cleared on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddTagsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchEditText = null;
        target.tagRecyclerView = null;
        target.selectedTagsLayout = null;
        target.stateLayout = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        marginActionBarPlaceholderView.setOnClickListener(null);
        marginActionBarPlaceholderView = null;
    }
}
