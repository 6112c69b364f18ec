/*
 * Concrete data binding for the scan custom finder layout, with no variables and no observed
 * fields, so its binding work is only dirty-flag bookkeeping. Construction maps two views under
 * the root, clears their tags, tags the root and marks everything dirty; executeBindings then
 * clears the flag. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object's monitor.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.ui.view.CustomViewfinderView;
import com.journeyapps.barcodescanner.BarcodeView;

/**
 * ScanCustomFinderViewBindingImpl
 */
public class ScanCustomFinderViewBindingImpl extends ScanCustomFinderViewBinding {

    /**
     * sIncludes
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * sViewsWithIds
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * mDirtyFlags
     */
    public long mDirtyFlags = -1;

    /**
     * ScanCustomFinderViewBindingImpl
     *
     * @param component component
     * @param mapOfFields views
     */
    public ScanCustomFinderViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View[] mapOfFields) {
        // Asks for two mapped slots, which the next constructor casts as the barcode surface at
        // index 0 and the viewfinder at index 1.
        this(component, mapOfFields, mapBindings(component, mapOfFields, 2, sIncludes, sViewsWithIds));
    }

    /**
     * ScanCustomFinderViewBindingImpl
     *
     * @param component component
     * @param views views
     * @param bindings mapped views
     */
    public ScanCustomFinderViewBindingImpl(DataBindingComponent component, View[] views, Object[] bindings) {
        // views[0] is the layout root; the local field count of 0 matches onFieldChange, which
        // never reacts to a field.
        super(component, views[0], 0, (BarcodeView) bindings[0], (CustomViewfinderView) bindings[1]);
        this.zxingBarcodeSurface.setTag(null);
        this.zxingViewfinderView.setTag(null);
        setRootTag(views);
        // Starting dirty means hasPendingBindings reports true until the first executeBindings
        // run.
        invalidateAll();
    }

    /**
     * invalidateAll
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; 1 is the only bit this binding sets.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * hasPendingBindings
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * setVariable
     *
     * @param variableId variableId
     * @param obj obj
     * @return boolean
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    /**
     * onFieldChange
     *
     * @param idx idx
     * @param changedValue changedValue
     * @param fieldId fieldId
     * @return boolean
     */
    @Override
    public boolean onFieldChange(int idx, Object changedValue, int fieldId) {
        return false;
    }

    /**
     * executeBindings
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there are no expressions to evaluate and no view
            // updates to apply.
            mDirtyFlags = 0;
        }
    }
}
