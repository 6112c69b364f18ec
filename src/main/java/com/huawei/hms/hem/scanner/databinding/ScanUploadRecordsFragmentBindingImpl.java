/*
 * Connects the upload-records layout to its included action-bar binding. It holds no data
 * variables. Its dirty bits only track the child's whole-object changes (bit 1) and full
 * invalidation (bit 2). executeBindings clears them and flushes the child binding. The lifecycle
 * owner, invalidation and pending-binding checks all cascade to the action bar.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.huawei.alliance.base.ui.view.FixedViewPager;
import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;

public class ScanUploadRecordsFragmentBindingImpl
  extends ScanUploadRecordsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1;
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 0, the root, includes scan_custom_action_bar, and its binding goes into slot 1.
    sIncludes.setIncludes(0, new String[] {"scan_custom_action_bar"}, new int[] {1}, new int[] {R.layout.scan_custom_action_bar});
    sViewsWithIds = new SparseIntArray();
    // The tab layout and view pager are found by id, in slots 2 and 3.
    sViewsWithIds.put(R.id.tl_record_page, 2);
    sViewsWithIds.put(R.id.vp_record_page, 3);
  }
  
  public ScanUploadRecordsFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }
  
  private ScanUploadRecordsFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    super(component, view, 1, (ScanCustomActionBarBinding)bindings[1], (TabLayout)bindings[2], (FixedViewPager)bindings[3]);
    // Registers the action bar as local field 0, so its changes arrive in onFieldChange.
    setContainedBinding(this.customActionBar);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  private boolean onChangeCustomActionBar(ScanCustomActionBarBinding actionBarBinding, int fieldId)
  {
    // Only a whole-object change marks bit 1 and returns true to request a rebind.
    if (fieldId == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  public void executeBindings()
  {
    synchronized (this)
    {
      // No views are bound here, so the bits are only cleared before the child runs its own
      // pending bindings.
      this.mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(this.customActionBar);
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Reports pending work if either this binding or the action bar has dirty bits.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (!this.customActionBar.hasPendingBindings()) {
      return false;
    }
    return true;
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Invalidates the child too, so the next pass rebinds the whole action bar.
      this.mDirtyFlags = 2L;
    }
    this.customActionBar.invalidateAll();
    requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeCustomActionBar((ScanCustomActionBarBinding)object, fieldId);
  }
  
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner to the child so that its lifecycle-aware bindings follow the same owner.
    this.customActionBar.setLifecycleOwner(lifecycleOwner);
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Returns true for any id and stores nothing.
    return true;
  }
}
