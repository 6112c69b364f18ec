/*
 * Binds the permission-reason dialog layout and exposes its title and content text views through
 * the base class, with no bindable variables. The public constructor maps three slots: title at 1
 * and content at 2, as set in sViewsWithIds, and the root LinearLayout at 0. The private
 * constructor passes slot 2 first as content and slot 1 as title, which matches the order of the
 * base constructor's arguments. Construction ends with invalidateAll, so a rebind stays pending
 * until executeBindings clears mDirtyFlags.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * ScanDialogPermissionReasonBindingImpl
 */
public class ScanDialogPermissionReasonBindingImpl extends ScanDialogPermissionReasonBinding {

    /**
     * Nonzero while a rebind is pending; it is read and written only inside blocks synchronized on
     * this binding.
     */
    private long mDirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * SparseIntArray mapping view ids to binding indexes
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.permission_reason_title, 1);
        sViewsWithIds.put(R.id.permission_reason_content, 2);
    }

    /**
     * constructor for ScanDialogPermissionReasonBindingImpl
     *
     * @param dataBindingComponent dataBindingComponent
     * @param rootView view
     */
    public ScanDialogPermissionReasonBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // The 3 is the slot count, the root plus the two id-mapped views.
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Called to Execute Bindings
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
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

    private ScanDialogPermissionReasonBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] arr) {
        super(dataBindingComponent, rootView, 0, (TextView)arr[2], (TextView)arr[1]);
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout)arr[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // object.
        mboundView0.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int field) {
        // The base was given 0 observable fields, so no field change ever asks for a rebind.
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
        // Reports every id as handled without keeping the value.
        return true;
    }
}
