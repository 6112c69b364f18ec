package com.huawei.hms.hem.scanner.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;

/**
 * ScanCustomDialogBindingImpl
 */
public class ScanCustomDialogBindingImpl extends ScanCustomDialogBinding {

    /**
     * Dirty bits: 1 means isNote changed, 2 means title changed, 4 means everything. Work is
     * pending while the value is nonzero.
     */
    private long mDirtyFlags;

    /**
     * Included layouts of the view
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * SparseIntArray mapping view ids to binding indexes
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final View mboundView3;

    static {
        // Only tv_message is looked up by id. The other bound views are found through their
        // binding tags. Index 5 must match the slot the constructor reads for tvMessage.
        sViewsWithIds.put(R.id.tv_message, 5);
    }

    /**
     * constructor for databinding component and view
     *
     * @param bindingComponent dataBindingComponent
     * @param view view
     */
    public ScanCustomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: root, title, cancel, view 3, confirm, message.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Called to Execute Bindings
     */
    @Override
    public void executeBindings() {
        long dirtyFlag;
        // Flags are read and cleared under the lock. A setter that runs during this pass leaves
        // its bit set for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isNoteView = mIsNote;
        int visibility = 0;
        boolean isNote = false;
        String tvTitleView = mTitle;
        // 5 is the isNote bit plus the all bit. The isNote views refresh when either is set.
        long dataBindingField = dirtyFlag & 5L;
        String secondTvCount = null;
        if (dataBindingField != 0L) {
            // A null isNote counts as false.
            isNote = ViewDataBinding.safeUnbox(isNoteView);
            if (dataBindingField != 0L) {
                if (isNote) {
                    dirtyFlag |= 0x50L;
                } else {
                    dirtyFlag |= 0x28L;
                }
            }
            // A note hides the confirm button and its divider
            if (isNote) {
                // visibility stays 0, VISIBLE, when the dialog is not a note.
                int bindingField = View.GONE;
                visibility = bindingField;
            }
            // For a note, the cancel button shows the accept text and is the only button left
            // visible.
            if (isNote) {
                secondTvCount = tvCancel.getResources().getString(R.string.scan_accept_message);
            } else {
                secondTvCount = tvCancel.getResources().getString(R.string.scan_cancel);
            }
        }
        // 6 is the title bit plus the all bit.
        dataBindingField = 6L & dirtyFlag;
        if ((dirtyFlag & 5L) != 0L) {
            mboundView3.setVisibility(visibility);
            TextViewBindingAdapter.setText(tvCancel, secondTvCount);
            tvConfirm.setVisibility(visibility);
        }
        if (dataBindingField != 0L) {
            TextViewBindingAdapter.setText(tvTitle, tvTitleView);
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

    /**
     * Invalidate the all the view
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks every expression dirty, since both masks 5 and 6 include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int field) {
        // No observable fields are tracked, so a field change never marks anything dirty.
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
        boolean variable = true;
        // Returns false for an unknown id. A value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.isNote == variableId) {
            setIsNote((Boolean)variableData);
        } else if (BR.title == variableId) {
            setTitle((String)variableData);
        } else {
            variable = false;
        }
        return variable;
    }

    /**
     * constructor for databinding component, view and bound views
     *
     * @param dataBindingComponent dataBindingComponent
     * @param rootView view
     * @param arr objects of array
     */
    private ScanCustomDialogBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] arr) {
        // Slots 2, 4, 5 and 1 are cancel, confirm, message and title, in the order the base
        // constructor takes them.
        super(dataBindingComponent, rootView, 0, (TextView)arr[2], (TextView)arr[4], (TextView)arr[5], (TextView)arr[1]);
        // All bits set, so hasPendingBindings is true from the start, until invalidateAll narrows
        // it to 4.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout)arr[0];
        // Clears the binding tags that mapBindings used to find the views.
        mboundView0.setTag(null);
        mboundView3 = (View)arr[3];
        mboundView3.setTag(null);
        tvCancel.setTag(null);
        tvConfirm.setTag(null);
        tvTitle.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it.
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * set data to the view for Variable changes and request a rebind
     *
     * @param isNote boolean
     */
    @Override
    public void setIsNote(@Nullable Boolean isNote) {
        mIsNote = isNote;
        synchronized (this) {
            // The field is written before the bit is set. executeBindings reads the field only
            // after taking the flags.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isNote);
        // requestRebind schedules executeBindings rather than running it, so setIsNote and
        // setTitle in a row lead to one pass.
        super.requestRebind();
    }

    /**
     * set data to the view for Variable changes and request a rebind
     *
     * @param title String
     */
    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            // Bit 2 covers only tvTitle. The isNote views are left alone.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
}
