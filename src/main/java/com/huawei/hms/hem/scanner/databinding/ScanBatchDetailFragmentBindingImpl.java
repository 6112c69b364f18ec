package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;

/**
 * Binds scan_batch_detail_fragment: a root that holds the included action bar and the device list
 * with its batch header. It declares no variables, so each pass runs the two child bindings.
 */
public class ScanBatchDetailFragmentBindingImpl extends ScanBatchDetailFragmentBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 0 is the root; the included action bar lands at 1 and the device list at 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"scan_custom_action_bar", "scan_list_view_with_loading_header"},
            new int[] {1, 2},
            new int[] {R.layout.scan_custom_action_bar, R.layout.scan_list_view_with_loading_header});
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 0x1 = customActionBar, 0x2 = scanBatchDeviceList, 0x4 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ScanBatchDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScanBatchDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ScanCustomActionBarBinding) bindings[1],
            (ScanListViewWithLoadingHeaderBinding) bindings[2]);
        setContainedBinding(this.customActionBar);
        setContainedBinding(this.scanBatchDeviceList);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        customActionBar.invalidateAll();
        scanBatchDeviceList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return customActionBar.hasPendingBindings() || scanBatchDeviceList.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customActionBar.setLifecycleOwner(lifecycleOwner);
        scanBatchDeviceList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of a child marks it dirty; the child handles its own fields.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(customActionBar);
        executeBindingsOn(scanBatchDeviceList);
    }
}
