/*
 * Binds the permission-setting dialog layout and hands its title, list view and two action text
 * views to the base class. mapBindings fills five slots: slot 0 holds the root LinearLayout and
 * slots 1 to 4 hold the ids registered in the static block. The private constructor reorders these
 * into the base signature, with cancel at 3, go at 4, list at 2 and title at 1. There are no
 * bindable variables, so a binding pass only clears the dirty flag that invalidateAll left.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * ScanDialogPermissionSettingBindingImpl
 */
public class ScanDialogPermissionSettingBindingImpl extends ScanDialogPermissionSettingBinding {

    /**
     * Nonzero means hasPendingBindings reports true; it is guarded by this object's lock.
     */
    private long mDirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.permission_setting_title, 1);
        sViewsWithIds.put(R.id.permission_setting_lv, 2);
        sViewsWithIds.put(R.id.permission_setting_cancel, 3);
        sViewsWithIds.put(R.id.permission_setting_go, 4);
    }

    public ScanDialogPermissionSettingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        // The 5 must cover the highest slot index used, 4, plus one.
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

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
        // Asks the framework to schedule executeBindings instead of updating views directly.
        requestRebind();
    }

    private ScanDialogPermissionSettingBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] arr) {
        super(dataBindingComponent, rootView, 0, (TextView)arr[3], (TextView)arr[4], (ListView)arr[2], (TextView)arr[1]);
        // This is overwritten straight away by invalidateAll, which leaves 1 pending.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout)arr[0];
        mboundView0.setTag(null);
        setRootTag(rootView);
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
        // Accepts any id and stores nothing.
        return true;
    }
}
