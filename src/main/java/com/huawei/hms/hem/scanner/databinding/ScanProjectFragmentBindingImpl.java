/*
 * Binds a fragment layout whose root LinearLayout holds two included layouts, a custom action bar
 * and a list with a loading state, and has no variables of its own. The constructor maps the view
 * tree into a three-slot array and hands slots 1 and 2 to the parent as child bindings. It then
 * marks everything dirty. Dirty state lives in mDirtyFlags, guarded by synchronizing on this.
 * Invalidation, pending-binding checks, the lifecycle owner and execution are each forwarded to
 * both child bindings, so the whole tree rebinds together.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hem.scanner.BR;

public class ScanProjectFragmentBindingImpl extends ScanProjectFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 3 matches the three binding slots; setIncludes at index 0 places the two included
        // layouts under the root view, in slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"scan_custom_action_bar", "scan_list_view_with_loading"}
            , new int[] {1, 2}
            , new int[] {com.huawei.hms.hem.scanner.R.layout.scan_custom_action_bar, com.huawei.hms.hem.scanner.R.layout.scan_list_view_with_loading});
        // Null means no views are captured by id beyond the root and the two includes.
        sViewsWithIds = null;
    }

    public ScanProjectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScanProjectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding; onFieldChange
        // receives them as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.huawei.hms.hem.scanner.databinding.ScanCustomActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.huawei.hms.hem.scanner.databinding.ScanListViewWithLoadingBinding) bindings[2]
            );
        // setContainedBinding links the child binding to this one, so it is rebound as part of
        // this binding.
        setContainedBinding(this.customActionBar);
        this.project.setTag(null);
        setContainedBinding(this.projectListView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any earlier bits rather than OR-ing them, and any nonzero
                // value makes hasPendingBindings and executeBindings treat the binding as dirty.
                mDirtyFlags = 0x4L;
        }
        customActionBar.invalidateAll();
        projectListView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child has any; the children are
            // checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customActionBar.hasPendingBindings()) {
            return true;
        }
        if (projectListView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored here, and the method returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customActionBar.setLifecycleOwner(lifecycleOwner);
        projectListView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is projectListView and id 1 is customActionBar, per the flag mapping; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeProjectListView((com.huawei.hms.hem.scanner.databinding.ScanListViewWithLoadingBinding) object, fieldId);
            case 1 :
                return onChangeCustomActionBar((com.huawei.hms.hem.scanner.databinding.ScanCustomActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProjectListView(com.huawei.hms.hem.scanner.databinding.ScanListViewWithLoadingBinding ProjectListView, int fieldId) {
        // Only BR._all, a change to the whole child, dirties this binding; a change to one field
        // of the child returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomActionBar(com.huawei.hms.hem.scanner.databinding.ScanCustomActionBarBinding CustomActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the children run, so a change arriving during execution sets a
        // fresh bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(customActionBar);
        executeBindingsOn(projectListView);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty even before invalidateAll first
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectListView
        flag 1 (0x2L): customActionBar
        flag 2 (0x4L): null
    flag mapping end*/
}
