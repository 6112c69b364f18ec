/*
 * Binds the rejected-batch detail screen's views to four variables: checkedCount, deletable,
 * loadState and note. It also forwards loadState and the lifecycle owner to the included
 * list-with-loading-header binding. Each setter stores its value, ORs a dirty bit under the
 * instance lock and requests a rebind. executeBindings then takes a snapshot of the bits, clears
 * them, and updates only the views whose inputs changed. It finishes by flushing the included list
 * binding. The note setter stores its value without marking anything dirty.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.hem.scanner.BR;
import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.LoadingState;

public class ScanRejectedBatchDetailFragmentBindingImpl
  extends ScanRejectedBatchDetailFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;
  
  @NonNull
  private final ConstraintLayout statusLayout;
  /**
   * Dirty bits: 0x1 means the included list changed, 0x2 checkedCount, 0x8 deletable, 0x10
   * loadState and 0x20 full invalidation. Higher bits record which branches executeBindings took.
   * The constructor's invalidateAll replaces the initial -1 with 0x20. Every mask below contains
   * 0x20, so the first pass sets every view.
   */
  private long mDirtyFlags = -1;
  
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The content layout in slot 2 includes scan_list_view_with_loading_header, whose binding
    // lands in slot 7.
    sIncludes.setIncludes(2, new String[] {"scan_list_view_with_loading_header"}, new int[] {7}, new int[] {R.layout.scan_list_view_with_loading_header});
    // Views found only by id, not by binding tag, go into slots 8 to 10 of the binding array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_custom_action_bar, 8);
    sViewsWithIds.put(R.id.iv_back, 9);
    sViewsWithIds.put(R.id.tv_page_label, 10);
  }
  
  public ScanRejectedBatchDetailFragmentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
  {
    // 11 is the total slot count: root, tagged views, the included binding and the id-only views.
    this(component, view, mapBindings(component, view, 11, sIncludes, sViewsWithIds));
  }
  
  private ScanRejectedBatchDetailFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings)
  {
    // The local field count is 1 because the included list binding is the only observed child, as
    // local field 0.
    super(component, view, 1, (Button)bindings[6], (Button)bindings[3], (CheckBox)bindings[5], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[9], (ScanListViewWithLoadingHeaderBinding)bindings[7], (TextView)bindings[1], (TextView)bindings[10]);
    // Clears the binding tags that mapBindings used to find these views.
    this.btnDelete.setTag(null);
    this.btnUpload.setTag(null);
    this.cbSelectAllRecord.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.contentLayout = ((LinearLayout)bindings[2]);
    this.contentLayout.setTag(null);
    this.statusLayout = ((ConstraintLayout)bindings[4]);
    this.statusLayout.setTag(null);
    // Registers the child so that its changes reach onFieldChange.
    setContainedBinding(this.scanRejectedBatchList);
    this.tvManagementLabel.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  private boolean onChangeScanRejectedBatchList(ScanListViewWithLoadingHeaderBinding listBinding, int fieldId)
  {
    // Only a whole-object change (BR._all) marks bit 0x1. Other field ids return false and trigger
    // no rebind.
    if (fieldId == BR._all) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking the snapshot and clearing under the lock means a setter that runs during this pass
      // leaves its bit for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Integer checkedCount = this.mCheckedCount;
    Boolean deletable = this.mDeletable;
    LoadingState loadState = this.mLoadState;
    // Example: with checkedCount 3, the button is enabled, uses the clickable colour and gets text
    // formatted with 3. With 0, it is disabled and uses the disabled colour.
    long checkedCountDirty = dirtyFlags & 0x22L;
    String deleteText;
    boolean deleteEnabled;
    int deleteTextColor;
    if (checkedCountDirty != 0L)
    {
      // A null count unboxes to 0 for the enablement and colour decisions. The format call still
      // receives the boxed value.
      int count = ViewDataBinding.safeUnbox(checkedCount);
      deleteText = String.format(this.btnDelete.getResources().getString(R.string.scan_delete_device_with_count_label), new Object[] { checkedCount });
      deleteEnabled = count > 0;
      boolean noneChecked = count == 0;
      if (checkedCountDirty != 0L) {
        dirtyFlags |= noneChecked ? 512L : 256L;
      }
      deleteTextColor = ViewDataBinding.getColorFromResource(this.btnDelete, noneChecked ? R.color.scan_enable_false_delete_button_text_color : R.color.scan_clickable_text_color);
    }
    else
    {
      deleteText = null;
      deleteTextColor = 0;
      deleteEnabled = false;
    }
    int hiddenVisibility = View.GONE;
    boolean deletableValue;
    String managementText;
    int editVisibility;
    if ((dirtyFlags & 0x38L) != 0L)
    {
      deletableValue = ViewDataBinding.safeUnbox(deletable);
      if ((dirtyFlags & 0x28L) != 0L) {
        // Of the branch bits set here, only 0x4000 (not deletable) is read again, by hideUpload
        // below.
        dirtyFlags |= deletableValue ? 133120L : 66560L;
      }
      if ((dirtyFlags & 0x38L) != 0L) {
        dirtyFlags |= deletableValue ? 0x8000L : 0x4000L;
      }
      if ((dirtyFlags & 0x28L) != 0L)
      {
        managementText = this.tvManagementLabel.getResources().getString(deletableValue ? R.string.scan_cancel : R.string.scan_manage_btn_label);
        // The delete button and select-all show only in deletable mode.
        editVisibility = deletableValue ? View.VISIBLE : View.GONE;
      }
      else
      {
        managementText = null;
        editVisibility = 0;
      }
    }
    else
    {
      deletableValue = false;
      managementText = null;
      editVisibility = 0;
    }
    long loadStateDirty = dirtyFlags & 0x30L;
    int statusVisibility;
    if (loadStateDirty != 0L)
    {
      // Any state other than LOAD_SUCCESS, including null, hides the status layout and the
      // management label.
      boolean loaded = loadState == LoadingState.LOAD_SUCCESS;
      if (loadStateDirty != 0L) {
        dirtyFlags |= loaded ? 128L : 64L;
      }
      statusVisibility = loaded ? View.VISIBLE : View.GONE;
    }
    else
    {
      statusVisibility = 0;
    }
    // The upload button is hidden while in delete mode or until loading has succeeded.
    boolean hideUpload = (dirtyFlags & 0x4000L) != 0L && loadState != LoadingState.LOAD_SUCCESS;
    long uploadDirty = dirtyFlags & 0x38L;
    int uploadVisibility;
    if (uploadDirty != 0L)
    {
      if (deletableValue) {
        hideUpload = true;
      }
      if (uploadDirty != 0L) {
        dirtyFlags |= hideUpload ? 8192L : 4096L;
      }
      // Example: when not deletable and LOAD_SUCCESS, the upload button is VISIBLE. When
      // deletable, it is GONE whatever the load state.
      uploadVisibility = hideUpload ? hiddenVisibility : View.VISIBLE;
    }
    else
    {
      uploadVisibility = 0;
    }
    // Each view group is written only when one of its inputs, or the full-invalidation bit, is
    // dirty.
    if ((dirtyFlags & 0x22L) != 0L)
    {
      this.btnDelete.setEnabled(deleteEnabled);
      TextViewBindingAdapter.setText(this.btnDelete, deleteText);
      this.btnDelete.setTextColor(deleteTextColor);
    }
    if ((dirtyFlags & 0x28L) != 0L)
    {
      this.btnDelete.setVisibility(editVisibility);
      this.cbSelectAllRecord.setVisibility(editVisibility);
      TextViewBindingAdapter.setText(this.tvManagementLabel, managementText);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      this.btnUpload.setVisibility(uploadVisibility);
    }
    if ((dirtyFlags & 0x30L) != 0L)
    {
      this.statusLayout.setVisibility(statusVisibility);
      this.scanRejectedBatchList.setLoadState(loadState);
      this.tvManagementLabel.setVisibility(statusVisibility);
    }
    // Runs the included list's pending bindings after its loadState has been set above.
    ViewDataBinding.executeBindingsOn(this.scanRejectedBatchList);
  }
  
  public boolean hasPendingBindings()
  {
    // Pending work can sit in this binding's bits or in the child's bits, so both are checked.
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (!this.scanRejectedBatchList.hasPendingBindings()) {
      return false;
    }
    return true;
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the full-invalidation bit and also invalidates the child, so both rebind
      // completely.
      this.mDirtyFlags = 32L;
    }
    this.scanRejectedBatchList.invalidateAll();
    requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field 0 is the included list binding. Any other id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeScanRejectedBatchList((ScanListViewWithLoadingHeaderBinding)object, fieldId);
  }
  
  public void setCheckedCount(@Nullable Integer checkedCount)
  {
    // The value is stored before the bit is set. The view only changes on the rebind requested
    // below.
    this.mCheckedCount = checkedCount;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BR.checkedCount);
    super.requestRebind();
  }
  
  public void setDeletable(@Nullable Boolean deletable)
  {
    this.mDeletable = deletable;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.deletable);
    super.requestRebind();
  }
  
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    this.scanRejectedBatchList.setLifecycleOwner(lifecycleOwner);
  }
  
  public void setLoadState(@Nullable LoadingState loadState)
  {
    this.mLoadState = loadState;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.loadState);
    super.requestRebind();
  }
  
  public void setNote(@Nullable String note)
  {
    // Only stores the value. It sets no dirty bit and requests no rebind, so no view reads it
    // here.
    this.mNote = note;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Routes by BR id to the typed setter, so a value of the wrong type throws ClassCastException.
    // Unknown ids return false.
    if (BR.checkedCount == variableId)
    {
      setCheckedCount((Integer)variable);
      return true;
    }
    if (BR.note == variableId)
    {
      setNote((String)variable);
      return true;
    }
    if (BR.deletable == variableId)
    {
      setDeletable((Boolean)variable);
      return true;
    }
    if (BR.loadState == variableId)
    {
      setLoadState((LoadingState)variable);
      return true;
    }
    return false;
  }
}
