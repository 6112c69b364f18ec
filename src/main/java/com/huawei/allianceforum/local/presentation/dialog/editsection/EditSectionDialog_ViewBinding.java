/*
 * Connects an edit-section dialog to its views and click handlers. It finds the finish button, the
 * section list and a close area in the source view, and routes debounced clicks on the two
 * clickable views to the dialog's handler methods. The constructor does all the wiring. unbind
 * drops the field references and detaches both listeners, which is why this binding keeps the two
 * clickable views in its own fields.
 */
package com.huawei.allianceforum.local.presentation.dialog.editsection;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class EditSectionDialog_ViewBinding implements Unbinder {
    public EditSectionDialog target;

    /**
     * Kept so unbind can still reach the view to remove its click listener after the dialog's
     * field has been cleared.
     */
    public View finishEditView;
    public View closedLayoutView;

    @UiThread
    public EditSectionDialog_ViewBinding(final EditSectionDialog target, View source) {
        this.target = target;

        // The view is found once as a plain View and then cast, so the same lookup serves both the
        // field and the click listener.
        finishEditView = Utils.findRequiredView(source, R.id.edit_section_finish,
                "field 'finishEdit' and method 'finishEditing'");
        target.finishButton = Utils.castView(
                finishEditView,
                R.id.edit_section_finish,
                "field 'finishEdit'",
                TextView.class);
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not call
        // the finish handler twice.
        finishEditView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFinishClicked(clickedView);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.edit_section_recyclerview, "field 'recyclerView'", RecyclerView.class);

        // Only the click handler needs this view; no field on the dialog receives it.
        closedLayoutView = Utils.findRequiredView(source, R.id.closed_layout, "method 'cancelEditing'");
        closedLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditSectionDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishButton = null;
        target.recyclerView = null;

        // Removing the listener releases the anonymous class that captured the dialog, so the view
        // no longer keeps the dialog reachable.
        finishEditView.setOnClickListener(null);
        finishEditView = null;

        closedLayoutView.setOnClickListener(null);
        closedLayoutView = null;
    }
}
