/*
 * Binds one rejected-device row. deletable controls the checkbox's visibility, while device
 * supplies its checked state and the serial-number text. Setters OR a dirty bit (1 for deletable,
 * 2 for device) and request a rebind. executeBindings reads and clears the bits and writes only
 * the affected views. The row has no included layouts or observed child objects, so onFieldChange
 * never asks for a rebind.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.data.RejectedDevice;

public class ScanRejectedBatchItemViewBindingImpl
  extends ScanRejectedBatchItemViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * Replaced by 4 (full invalidation) in the constructor. Bit 4 is in both masks, so the first
   * pass writes every view.
   */
  private long mDirtyFlags = -1;
  
  static {
    // Every view in this layout is found by binding tag, so no include or id tables are needed.
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public ScanRejectedBatchItemViewBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    // Three slots: the root in slot 0, the checkbox in slot 1 and the serial-number text in slot
    // 2.
    this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
  }
  
  private ScanRejectedBatchItemViewBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // The local field count is 0 because nothing in this layout is observed for field changes.
    super(component, view, 0, (CheckBox)bindings[1], (TextView)bindings[2]);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.rbSelectRecord.setTag(null);
    this.tvSnNumber.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Clearing under the lock keeps a setter that runs during this pass from losing its bit.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean deletable = this.mDeletable;
    RejectedDevice device = this.mDevice;
    long deletableDirty = dirtyFlags & 0x5L;
    boolean checked = false;
    int selectVisibility;
    if (deletableDirty != 0L)
    {
      boolean deletableValue = ViewDataBinding.safeUnbox(deletable);
      if (deletableDirty != 0L) {
        // These branch bits are not read again in this method.
        dirtyFlags |= deletableValue ? 16L : 8L;
      }
      // The checkbox is VISIBLE only in deletable mode. A null deletable unboxes to false and
      // hides it.
      selectVisibility = deletableValue ? View.VISIBLE : View.GONE;
    }
    else
    {
      selectVisibility = 0;
    }
    // Mask 0x6 covers a device change or full invalidation. Example: after setDevice(d), the
    // checkbox takes d.isChecked() and the text takes d.getSerialNumber().
    long deviceDirty = dirtyFlags & 0x6L;
    String serialNumber;
    // A null device leaves checked false and the text null, so the row shows unchecked with empty
    // text.
    if (deviceDirty != 0L && device != null)
    {
      checked = device.isChecked();
      serialNumber = device.getSerialNumber();
    }
    else
    {
      serialNumber = null;
    }
    if (deviceDirty != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.rbSelectRecord, checked);
      TextViewBindingAdapter.setText(this.tvSnNumber, serialNumber);
    }
    // The visibility write is skipped when only the device changed.
    if ((dirtyFlags & 0x5L) != 0L) {
      this.rbSelectRecord.setVisibility(selectVisibility);
    }
  }
  
  public boolean hasPendingBindings()
  {
    // Only this binding's own bits matter, since it contains no child bindings.
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Assignment instead of OR, because bit 4 alone already forces every view group to be
      // rewritten.
      this.mDirtyFlags = 4;
    }
    requestRebind();
  }
  
  public void setDeletable(@Nullable Boolean deletable) {
    this.mDeletable = deletable;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.deletable);
    super.requestRebind();
  }
  
  public void setDevice(@Nullable RejectedDevice device) {
    this.mDevice = device;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.device);
    super.requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields were registered.
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown ids return false. A value of the wrong type throws ClassCastException in the cast.
    if (BR.deletable == variableId) {
      setDeletable((Boolean)variable);
      return true;
    }
    if (BR.device == variableId) {
      setDevice((RejectedDevice)variable);
      return true;
    }
    return false;
  }
}
