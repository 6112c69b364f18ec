/*
 * Concrete binding that keeps pending work in a bitmask: 0x1 means the serial number changed and
 * 0x2 means a full rebind is needed. setSnNumber and invalidateAll set bits and request a rebind.
 * executeBindings reads and clears the mask under the lock, then writes the text if either bit was
 * set. The constructor maps two views and then calls invalidateAll, so the first pass always runs.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hms.hem.scanner.BR;

/**
 * Binds one row of the batch detail list: the serial number of a device.
 */
public class ScanBatchDetailItemViewBindingImpl extends ScanBatchDetailItemViewBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 0x1 = snNumber, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ScanBatchDetailItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 2 and no include or id tables, the views are found by their binding
        // tags: slot 0 is the root and slot 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ScanBatchDetailItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags here leaves both views with no tag once the mapping is done.
        mboundView0.setTag(null);
        tvSnNumber.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit, so the first pass writes the text even if setSnNumber is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. A pending 0x1 is replaced by 0x2, which still
            // triggers the write because executeBindings tests 0x3.
            mDirtyFlags = 0x2L;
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
        // Only the snNumber id is accepted, and other ids return false. A value that is not a
        // String fails the cast and throws.
        if (BR.snNumber == variableId) {
            setSnNumber((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSnNumber(@Nullable String snNumber) {
        this.mSnNumber = snNumber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.snNumber);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared in the same locked step as the read. A setSnNumber that arrives
            // during the write sets 0x1 again and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // After the constructor the mask is 0x2, and after setSnNumber it is 0x3. In both cases
        // ANDing with 0x3 is non-zero, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvSnNumber, mSnNumber);
        }
    }
}
