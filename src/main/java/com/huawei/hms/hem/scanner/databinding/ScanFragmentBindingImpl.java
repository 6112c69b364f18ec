/*
 * Implements the scan page binding with a bit mask that records which inputs changed, so
 * executeBindings recomputes only the view properties those inputs affect. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and requests a rebind.
 * invalidateAll sets a bit that every update block tests, so the first pass after construction
 * writes all views. executeBindings snapshots and clears the mask, derives labels, visibility,
 * colours, enabled states and the device panel's anchor from the four state values, applies them,
 * and finally runs the included action-bar binding.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.ui.adapter.CommonBindingAdapter;
import com.huawei.hms.hem.scanner.ui.view.ScanMaskView;

@SuppressWarnings("ALL")
public class ScanFragmentBindingImpl extends ScanFragmentBinding {
    /**
     * Declares one included layout, scan_action_bar, placed inside the root at index 0 and stored
     * at slot 8 of the 20-slot bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"scan_action_bar"}, new int[] {8}, new int[] {R.layout.scan_action_bar});
        // Maps view ids that carry no binding expression to fixed slots 9 to 19, so mapBindings
        // can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_guideline_51, 9);
        sViewsWithIds.put(R.id.scan_guideline_49, 10);
        sViewsWithIds.put(R.id.remote_view_container, 11);
        sViewsWithIds.put(R.id.view_scan, 12);
        sViewsWithIds.put(R.id.scan_window, 13);
        sViewsWithIds.put(R.id.laser_img, 14);
        sViewsWithIds.put(R.id.ll_upward, 15);
        sViewsWithIds.put(R.id.tv_equipment_type, 16);
        sViewsWithIds.put(R.id.tv_type_tips, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.rl_device, 19);
    }

    /**
     * Arrow image at binding slot 2. It has no public field, and only its drawable is bound, from
     * the expanding state.
     */
    @NonNull
    private final ImageView arrowImg;
    /**
     * Dirty bits are 1 for an action-bar change, 2 deletable, 4 expanding, 8 checkedCount, 16
     * deviceCount and 32 full refresh. The mask starts with every bit set until the constructor's
     * invalidateAll replaces it with 32.
     */
    private long mDirtyFlags = -1L;

    public ScanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 7 hold the root, device panel, arrow, labels, buttons and checkbox, slot 8 the
     * included bar, and slots 9 to 19 the id-mapped views. The casts rely on that order matching
     * sIncludes and sViewsWithIds.
     */
    private ScanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[7], (Button) bindings[5], (CheckBox) bindings[6],
            (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[14],
            (LinearLayout) bindings[15], (FrameLayout) bindings[11], (RecyclerView) bindings[19],
            (Guideline) bindings[10], (Guideline) bindings[9], (LinearLayout) bindings[13], (TextView) bindings[3],
            (TextView) bindings[16], (TextView) bindings[4], (TextView) bindings[17], (View) bindings[18],
            (ScanMaskView) bindings[12], (ScanActionBarBinding) bindings[8]);

        btnDelete.setTag(null);
        btnUpload.setTag(null);
        cbSelectAllRecord.setTag(null);
        clDevices.setTag(null);
        clScanPage.setTag(null);
        arrowImg = (ImageView) bindings[2];
        arrowImg.setTag(null);
        scannedDeviceTv.setTag(null);
        tvManagement.setTag(null);
        setContainedBinding(viewScanActionBar);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, so every bound view
        // receives its initial value.
        invalidateAll();
    }

    /**
     * This binding's own flags are read under the lock, and the included bar is asked only after
     * the lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (viewScanActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the mask with 32 instead of OR-ing it in, because bit 32 alone makes every update
     * block run.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }

        viewScanActionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a BR id to its typed setter. A value of the wrong type fails on the cast, and an
     * unknown id returns false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.deletable == variableId) {
            setDeletable((Boolean) variable);
        } else if (BR.expanding == variableId) {
            setExpanding((Boolean) variable);
        } else if (BR.checkedCount == variableId) {
            setCheckedCount((Integer) variable);
        } else if (BR.deviceCount == variableId) {
            setDeviceCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 8 feeds the delete button's enabled state and text colour. Together with deletable, it
     * also feeds the scanned-devices label.
     */
    @Override
    public void setCheckedCount(@Nullable Integer checkedCount) {
        mCheckedCount = checkedCount;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.checkedCount);
        super.requestRebind();
    }

    /**
     * Bit 2 drives delete-mode visibility, the management label, and which count the label shows.
     */
    @Override
    public void setDeletable(@Nullable Boolean deletable) {
        mDeletable = deletable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.deletable);
        super.requestRebind();
    }

    /**
     * Bit 16 drives the enabled state of upload and management, and the label outside delete mode.
     */
    @Override
    public void setDeviceCount(@Nullable Integer deviceCount) {
        mDeviceCount = deviceCount;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.deviceCount);
        super.requestRebind();
    }

    /**
     * Bit 4 selects the arrow drawable and the device panel's top anchor.
     */
    @Override
    public void setExpanding(@Nullable Boolean expanding) {
        mExpanding = expanding;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.expanding);
        super.requestRebind();
    }

    /**
     * Passed on so the included bar uses the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewScanActionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included action bar, the single observed field set by the constructor's
     * count of 1.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewScanActionBar((ScanActionBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets bit 1. No update block in executeBindings tests
     * bit 1, so its effect is that the next pass reaches executeBindingsOn for the bar.
     */
    private boolean onChangeViewScanActionBar(ScanActionBarBinding ViewScanActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock, so a setter that runs meanwhile sets fresh
     * bits for the next pass instead of losing them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean deletable = mDeletable;
        Boolean expanding = mExpanding;
        Integer checkedCount = mCheckedCount;
        Integer deviceCount = mDeviceCount;
        boolean isDeletable = false;
        String label = null;
        String managementLabel = null;
        int deleteVisibility = 0;
        int uploadVisibility = 0;
        Drawable txtBottonImg = null;
        int topAnchorId = 0;
        boolean deleteEnabled = false;
        int btnDeleteTxtColor = 0;
        boolean uploadEnabled = false;
        String mScannedDevicesLabel = null;

        // 0x3a covers deletable, checkedCount, deviceCount and full refresh, which are all the
        // inputs the scanned-devices label depends on.
        long paramValue = dirtyFlags & 0x3aL;
        if (paramValue != 0) {
            // safeUnbox turns a null Boolean into false, so an unset deletable behaves as normal
            // mode.
            isDeletable = ViewDataBinding.safeUnbox(deletable);
            if (paramValue != 0) {
                if (isDeletable) {
                    dirtyFlags |= 0x80800L;
                } else {
                    dirtyFlags |= 0x40400L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (isDeletable) {
                    dirtyFlags |= 0x228000L;
                } else {
                    dirtyFlags |= 0x114000L;
                }
            }
            // Example: deletable true with checkedCount 3 selects scan_select_label and later
            // formats it with 3. Deletable false formats scanned_tv_label with deviceCount.
            label = scannedDeviceTv.getResources().getString(isDeletable ? R.string.scan_select_label : R.string.scanned_tv_label);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isDeletable) {
                    managementLabel = tvManagement.getResources().getString(R.string.scan_cancel);
                    // In delete mode the upload button hides while the delete button and the
                    // select-all box show; otherwise the reverse applies.
                    uploadVisibility = View.GONE;
                    deleteVisibility = View.VISIBLE;
                } else {
                    managementLabel = tvManagement.getResources().getString(R.string.scan_manage_btn_label);
                    uploadVisibility = View.VISIBLE;
                    deleteVisibility = View.GONE;
                }
            }
        }

        paramValue = dirtyFlags & 0x24L;
        if (paramValue != 0) {
            // A null expanding unboxes to false, which gives the upward arrow and the guideline
            // anchor.
            boolean isExpanding = ViewDataBinding.safeUnbox(expanding);
            if (paramValue != 0) {
                if (isExpanding) {
                    dirtyFlags |= 0x2200L;
                } else {
                    dirtyFlags |= 0x1100L;
                }
            }
            txtBottonImg = AppCompatResources.getDrawable(arrowImg.getContext(), isExpanding ? R.drawable.scan_ic_downward_arrow : R.drawable.scan_ic_upward_arrow);
            // the device list is anchored below the action bar when expanded, else below the guideline
            topAnchorId = isExpanding ? R.id.view_scan_action_bar : R.id.scan_guideline_49;
        }

        paramValue = dirtyFlags & 0x28L;
        if (paramValue != 0) {
            // A null count unboxes to 0, so the delete button is disabled and drawn in the
            // disabled text colour.
            int chequedCount = ViewDataBinding.safeUnbox(checkedCount);
            deleteEnabled = chequedCount > 0;
            boolean noneChecked = chequedCount == 0;
            if (paramValue != 0) {
                if (noneChecked) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            btnDeleteTxtColor = noneChecked ? ViewDataBinding.getColorFromResource(btnDelete, R.color.scan_enable_false_delete_button_text_color) : ViewDataBinding.getColorFromResource(btnDelete, R.color.scan_clickable_text_color);
        }

        paramValue = dirtyFlags & 0x30L;
        if (paramValue != 0) {
            // Upload and the management text are enabled only when at least one device was
            // scanned, and a null count counts as 0.
            uploadEnabled = ViewDataBinding.safeUnbox(deviceCount) > 0;
        }

        paramValue = dirtyFlags & 0x3aL;
        if (paramValue != 0) {
            mScannedDevicesLabel = String.format(label, !isDeletable ? deviceCount : checkedCount);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            btnDelete.setEnabled(deleteEnabled);
            btnDelete.setTextColor(btnDeleteTxtColor);
        }
        // Button texts depend on no variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(btnDelete, btnDelete.getResources().getString(R.string.scan_delete_device_label));
            TextViewBindingAdapter.setText(btnUpload, btnUpload.getResources().getString(R.string.scan_upload_bt_label));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            btnDelete.setVisibility(deleteVisibility);
            btnUpload.setVisibility(uploadVisibility);
            // The select-all checkbox shares the delete button's visibility.
            cbSelectAllRecord.setVisibility(deleteVisibility);
            TextViewBindingAdapter.setText(tvManagement, managementLabel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            btnUpload.setEnabled(uploadEnabled);
            tvManagement.setEnabled(uploadEnabled);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Passes the device panel and the chosen anchor id to the shared binding adapter.
            CommonBindingAdapter.bindingLayoutTopToOtherLayoutBottom(clDevices, topAnchorId);
            ImageViewBindingAdapter.setImageDrawable(arrowImg, txtBottonImg);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            TextViewBindingAdapter.setText(scannedDeviceTv, mScannedDevicesLabel);
        }
        // Runs last, so the included bar updates after this layout's own views.
        executeBindingsOn(viewScanActionBar);
    }
}
