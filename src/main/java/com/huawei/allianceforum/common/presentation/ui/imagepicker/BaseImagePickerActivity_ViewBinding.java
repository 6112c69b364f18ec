/*
 * Wires a BaseImagePickerActivity to its add, cancel, folder and list views and sends their clicks
 * to the activity. The constructor stores the views it finds in the activity's fields. For the
 * four clickable views it also keeps its own reference, so unbind can later detach their
 * listeners. Two different views, the folder popup and the folder layout, both call
 * toggleFolderPopup. unbind nulls the activity fields, then removes each click listener and drops
 * the local reference; a second call throws.
 */
package com.huawei.allianceforum.common.presentation.ui.imagepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;

public class BaseImagePickerActivity_ViewBinding implements Unbinder {
    public BaseImagePickerActivity target;

    /**
     * Own reference to the add view, kept only so unbind can remove its listener; the other three
     * View fields below do the same for their views.
     */
    public View addView;

    public View cancelView;

    public View popLayoutView;

    public View folderLayoutView;

    @UiThread
    public BaseImagePickerActivity_ViewBinding(final BaseImagePickerActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click handler. The view is first found untyped
        // and then cast, so a missing id and a wrong type fail with separate IllegalStateException
        // messages.
        View addBtn = Utils.findRequiredView(source, R.id.add, "field 'addBtn' and method 'confirmAdd'");
        target.addButton = Utils.castView(addBtn, R.id.add, "field 'addBtn'", TextView.class);
        addView = addBtn;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls confirmSelection once.
        addBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmSelection(v);
            }
        });

        View cancelBtn = Utils.findRequiredView(source, R.id.cancel, "field 'cancelBtn' and method 'cancel'");
        target.cancelButton = Utils.castView(cancelBtn, R.id.cancel, "field 'cancelBtn'", TextView.class);
        cancelView = cancelBtn;
        cancelBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelSelection(v);
            }
        });

        target.folderText = Utils.findRequiredViewAsType(source, R.id.folders, "field 'folderBtn'", TextView.class);
        target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowIv'", ImageView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        // The popup is stored as a plain View with no cast, and its click goes through the same
        // toggle method as the folder layout below.
        View popLayout = Utils.findRequiredView(source, R.id.pop_folders_layout, "field 'popLayout' and method 'toggleFolders'");
        target.folderPopup = popLayout;
        popLayoutView = popLayout;
        popLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleFolderPopup();
            }
        });

        target.folderRecyclerView = Utils.findRequiredViewAsType(source, R.id.folder_recycler_view, "field 'folderRecyclerView'", RecyclerView.class);
        // Looked up only to attach a listener; the activity has no field for this view.
        View folderLayout = Utils.findRequiredView(source, R.id.folder_layout, "method 'toggleFolders'");
        folderLayoutView = folderLayout;
        folderLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleFolderPopup();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseImagePickerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeated unbind hits the null check and throws instead of
        // running again.
        this.target = null;

        target.addButton = null;
        target.cancelButton = null;
        target.folderText = null;
        target.arrowView = null;
        target.stateLayout = null;
        target.recyclerView = null;
        target.folderPopup = null;
        target.folderRecyclerView = null;

        // Each anonymous listener holds the activity as target. Removing the listeners breaks that
        // reference chain from a view that outlives the binding.
        addView.setOnClickListener(null);
        addView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        popLayoutView.setOnClickListener(null);
        popLayoutView = null;

        folderLayoutView.setOnClickListener(null);
        folderLayoutView = null;
    }
}
