/*
 * Writes an SNRecord row. setRecord and setVisible store their values and set bits 0x1 and 0x2,
 * and executeBindings then updates only the views tied to the dirty bits. The record drives the
 * checkbox's checked state and the serial-number text. Its repetitive flag decides whether a third
 * text view shows. The visible variable alone drives the checkbox's visibility. invalidateAll sets
 * bit 0x4, which falls in both masks 0x5 and 0x6, so a single pass rewrites all of them.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hem.scanner.BR;

public class ScanRecordItemViewBindingImpl extends ScanRecordItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id-only views, so all four bound views are found by binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ScanRecordItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are 0 for the root, 1 for the checkbox, 2 for the serial text and 3 for the
        // text shown only for repetitive records.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScanRecordItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rbSelectRecord.setTag(null);
        this.tvSnNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the two declared variables; any other id returns false and changes nothing.
        if (BR.record == variableId) {
            setRecord((com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        // Sets bit 0x2, which only the checkbox-visibility block (mask 0x6) tests.
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset under the lock let a setter called during this pass keep its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord record = mRecord;
        java.lang.Boolean visible = mVisible;
        java.lang.String recordSnNumber = null;
        boolean recordRepetitive = false;
        boolean visibleGetValueBoolean = false;
        int recordRepetitiveViewVISIBLEViewGONE = 0;
        int recordRepetitiveViewVISIBLEViewGONE1 = 0;
        boolean recordChecked = false;
        int visibleViewVISIBLEViewGONE1 = 0;

        // Mask 0x5 is the record bit 0x1 or the invalidate bit 0x4. For example, setVisible alone
        // leaves flags at 0x2, and 0x2 & 0x5 = 0, so the record views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record, repetitive and checked stay false and the serial stays null,
                // so the text is cleared, the checkbox is unchecked and view 3 is GONE.
                if (record != null) {
                    // read record.repetitive
                    recordRepetitive = record.isRepetitive();
                    // read record.checked
                    recordChecked = record.isChecked();
                    // read record.snNumber
                    recordSnNumber = record.getSnNumber();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(recordRepetitive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read record.repetitive ? View.VISIBLE : View.GONE
                recordRepetitiveViewVISIBLEViewGONE = ((recordRepetitive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read record.repetitive ? View.VISIBLE : View.GONE
            recordRepetitiveViewVISIBLEViewGONE1 = recordRepetitiveViewVISIBLEViewGONE;
        }
        // Mask 0x6 is the visible bit 0x2 or the invalidate bit 0x4; safeUnbox turns a null
        // visible into false, which makes the checkbox GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read visible.getValue()
                visibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x6L) != 0) {
                if(visibleGetValueBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read visible.getValue() ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE1 = ((visibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The three record-driven writes happen together, so the checked state, the serial and the
        // repetitive view always come from the same record.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setVisibility(recordRepetitiveViewVISIBLEViewGONE1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSelectRecord, recordChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnNumber, recordSnNumber);
        }
        // For example, setVisible(true) gives flags 0x2, so only this block runs and the checkbox
        // becomes VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rbSelectRecord.setVisibility(visibleViewVISIBLEViewGONE1);
        }
    }
    /**
     * Starts with every bit set, so the first pass counts as dirty even before invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): visible
        flag 2 (0x4L): null
        flag 3 (0x8L): record.repetitive ? View.VISIBLE : View.GONE
        flag 4 (0x10L): record.repetitive ? View.VISIBLE : View.GONE
        flag 5 (0x20L): visible.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): visible.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
