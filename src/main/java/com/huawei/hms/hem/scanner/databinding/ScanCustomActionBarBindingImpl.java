/*
 * Concrete action bar binding with a single dirty bit, 0x1, which means a full pass is pending.
 * The constructor maps three views, clears the root tag and calls invalidateAll. Because the
 * layout has no variables, executeBindings only resets the mask, and hasPendingBindings is false
 * after the first pass until invalidateAll is called again.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.huawei.hms.hem.scanner.R;

/**
 * Binds scan_custom_action_bar: a back button and a page label that the fragments set. It declares
 * no variables, so a pass only clears the flags.
 */
public class ScanCustomActionBarBindingImpl extends ScanCustomActionBarBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the back button and the label are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array: ivBack goes to slot 1 and the label to
        // slot 2. Slot 0 stays for the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_page_label, 2);
    }

    private long mDirtyFlags = -1L;

    public ScanCustomActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the array so it covers slot 0 for the root plus the two id-mapped
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScanCustomActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order from the id table. Changing a slot number there means
        // changing the index here too.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1],
            (TextView) bindings[2]);
        clCustomActionBar.setTag(null);
        setRootTag(root);
        // This sets 0x1 and requests a rebind, so the binding reports pending work until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and the value is ignored, because there is nothing to store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
