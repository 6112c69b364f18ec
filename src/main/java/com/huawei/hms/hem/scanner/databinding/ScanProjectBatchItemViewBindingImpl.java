/*
 * Concrete binding for the batch item row. It maps nine view slots and tracks one variable,
 * updatedTime, on bit 0x1, with bit 0x2 reserved for a full refresh. executeBindings writes the
 * fixed count label only on a full refresh, and formats the creation time whenever either bit is
 * set.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;

public class ScanProjectBatchItemViewBindingImpl extends ScanProjectBatchItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 hold views that have ids but no bound expressions. Slots 0 to 2 hold the
        // root, the count text and the time text.
        sViewsWithIds.put(R.id.tv_batch_number, 3);
        sViewsWithIds.put(R.id.iv_goto, 4);
        sViewsWithIds.put(R.id.tv_equipment_type, 5);
        sViewsWithIds.put(R.id.tv_equipment, 6);
        sViewsWithIds.put(R.id.deviceCount, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }

    public ScanProjectBatchItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array. The private constructor casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScanProjectBatchItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the three bound views had lookup tags, so only those tags are cleared.
        this.clProjectBatchItem.setTag(null);
        this.count.setTag(null);
        this.createTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. setUpdatedTime never sets it, so the count label is
                // rewritten only after invalidateAll.
                mDirtyFlags = 0x2L;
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
        // Only updatedTime is handled. Any other id returns false.
        if (BR.updatedTime == variableId) {
            setUpdatedTime((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpdatedTime(@Nullable java.lang.Long UpdatedTime) {
        this.mUpdatedTime = UpdatedTime;
        synchronized(this) {
            // The value is stored before the bit is set, so a pass that sees the bit reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.updatedTime);
        // Schedules a pass instead of binding right away, so repeated calls share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a change made mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long updatedTime = mUpdatedTime;
        long updateTime = 0;

        // Example: a null updatedTime leaves updateTime at 0, so the time adapter receives 0
        // instead of failing on unboxing.
        if ((dirtyFlags & 0x3L) != 0) {
            if(updatedTime != null) {
                updateTime = updatedTime;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The label comes from a string resource and depends on no variable, so it is set once
            // per full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, this.count.getResources().getString(R.string.scan_number_equipment));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a value change (0x1) or a full refresh (0x2).
            com.huawei.hms.hem.scanner.ui.adapter.CommonBindingAdapter.bindingTimestampToLocalTimeString(this.createTime, updateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
