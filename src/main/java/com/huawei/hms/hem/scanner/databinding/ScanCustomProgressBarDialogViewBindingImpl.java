/*
 * Wraps the inflated progress-bar dialog layout and hands its progress bar and text view to the
 * base class, keeping only a dirty flag of its own. The public constructor asks mapBindings for
 * three view slots and finds the two id-tagged views through sViewsWithIds. The private
 * constructor casts slot 2 to the ProgressBar, slot 1 to the TextView and slot 0 to the root
 * LinearLayout. There are no bindable variables, so executeBindings only clears the flag that
 * invalidateAll set.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * ScanCustomProgressBarDialogViewBindingImpl
 */
public class ScanCustomProgressBarDialogViewBindingImpl extends ScanCustomProgressBarDialogViewBinding {

    private long mDirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // These slot numbers must match the casts in the private constructor; slot 0 is the
        // untagged root.
        sViewsWithIds.put(R.id.tv_progress_bar_dialog_text, 1);
        sViewsWithIds.put(R.id.pb_custom_dialog, 2);
    }

    public ScanCustomProgressBarDialogViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no expression updates a view; after it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * constructor for databinding component, view and bound views
     *
     * @param dataBindingComponent dataBindingComponent
     * @param view view
     * @param arr objects of array
     */
    private ScanCustomProgressBarDialogViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] arr) {
        super(dataBindingComponent, view, 0, (ProgressBar)arr[2], (TextView)arr[1]);
        // Every bit is set first; invalidateAll below replaces it with 1 and requests the first
        // rebind.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout)arr[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int field) {
        return false;
    }

    /**
     * set data to binding for Variable changes.
     *
     * @param variableId variableId
     * @param variableData variableData
     * @return boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableData) {
        // Reports every id as handled and stores nothing.
        return true;
    }
}
