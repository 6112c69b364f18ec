/*
 * Binds an AddTagsDialog to its content: six views are stored in the dialog's fields. Three more
 * views, confirm, cancel and margin_action_bar_placeholder, get click listeners that forward to
 * onConfirmClick, onCancelClick and onCloseClick on the dialog. The binding keeps its own
 * references to those three clickable views, so unbind can detach their listeners as well as null
 * the dialog's fields. Construction must come before unbind, and unbind may run only once.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;

/**
 * Description: add bindings and unbindings for the AddTagsDialog.
 */
public class AddTagsDialog_ViewBinding implements Unbinder {
    public AddTagsDialog target;

    /**
     * These are held by the binding rather than the dialog, because the dialog only receives
     * callbacks from them; unbind needs them to remove the listeners.
     */
    public View confirmView;
    public View cancelView;
    public View marginActionBarPlaceholderView;

    /**
     * The parameter is final because the anonymous listeners below capture it.
     */
    @UiThread
    public AddTagsDialog_ViewBinding(final AddTagsDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
            "field 'recyclerView'", RecyclerView.class);
        target.selectedTagsLayout = Utils.findRequiredViewAsType(source, R.id.flex_box,
            "field 'flexboxLayout'", FlexboxLayout.class);
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_et,
            "field 'searchEt'", EditText.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout,
            "field 'stateLayout'", ForumStateLayout.class);
        target.selectedTipsView = Utils.findRequiredViewAsType(source, R.id.forum_local_select_up_tips,
            "field 'forumLocalSelectUpTips'", TextView.class);
        target.backToTopView = Utils.findRequiredViewAsType(source, R.id.back_to_top,
            "field 'backToTop'", ImageView.class);
        // findRequiredView returns a plain View because only a click listener is set on it; the
        // quoted method name only labels the error if the id is missing.
        confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'clickConfirm'");
        // The debouncing listener drops a second tap that arrives before it re-enables itself, so
        // a fast double tap does not reach onConfirmClick twice in a row.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirmClick(clickedView);
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'clickCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick(clickedView);
            }
        });
        marginActionBarPlaceholderView = Utils.findRequiredView(source,
                R.id.margin_action_bar_placeholder, "method 'clickMarginActionBarPlaceHolder'");
        marginActionBarPlaceholderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTagsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.selectedTagsLayout = null;
        target.searchInput = null;
        target.stateLayout = null;
        target.selectedTipsView = null;
        target.backToTopView = null;
        // Removing the listener matters because it captures the dialog; otherwise the view could
        // still call into a dialog whose fields are now null.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        marginActionBarPlaceholderView.setOnClickListener(null);
        marginActionBarPlaceholderView = null;
    }
}
