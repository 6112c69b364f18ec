/*
 * Base binding type for one rejected-device row: a select checkbox, a serial-number TextView and
 * the deletable and device variables. Its static bind and inflate overloads all resolve the
 * scan_rejected_batch_item_view layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Subclasses implement the
 * setters.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.RejectedDevice;

public abstract class ScanRejectedBatchItemViewBinding
  extends ViewDataBinding
{
  /**
   * Bindable fields are written by the subclass setters and read back by the getters below and by
   * the binding pass.
   */
  @Bindable
  protected Boolean mDeletable;
  @Bindable
  protected RejectedDevice mDevice;
  @NonNull
  public final CheckBox rbSelectRecord;
  @NonNull
  public final TextView tvSnNumber;
  
  public ScanRejectedBatchItemViewBinding(Object component, View root, int localFieldCount, CheckBox rbSelectRecord, TextView tvSnNumber)
  {
    super(component, root, localFieldCount);
    this.rbSelectRecord = rbSelectRecord;
    this.tvSnNumber = tvSnNumber;
  }
  
  public static ScanRejectedBatchItemViewBinding bind(@NonNull View view)
  {
    // Binds an already inflated view using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ScanRejectedBatchItemViewBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Casts the framework's result for this layout id. A view from another layout does not yield
    // this type.
    return (ScanRejectedBatchItemViewBinding)bind(component, view, R.layout.scan_rejected_batch_item_view);
  }
  
  @NonNull
  public static ScanRejectedBatchItemViewBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ScanRejectedBatchItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // container.
    return (ScanRejectedBatchItemViewBinding)inflateInternal(inflater, R.layout.scan_rejected_batch_item_view, null, false, component);
  }
  
  @NonNull
  public static ScanRejectedBatchItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ScanRejectedBatchItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // When attachToRoot is true, the inflated views are added to root.
    return (ScanRejectedBatchItemViewBinding)inflateInternal(inflater, R.layout.scan_rejected_batch_item_view, root, attachToRoot, component);
  }
  
  @Nullable
  public Boolean getDeletable()
  {
    return this.mDeletable;
  }
  
  @Nullable
  public RejectedDevice getDevice()
  {
    return this.mDevice;
  }
  
  /**
   * Implementations store the value and schedule a rebind. The getter reflects the stored value
   * immediately.
   */
  public abstract void setDeletable(@Nullable Boolean deletable);
  
  public abstract void setDevice(@Nullable RejectedDevice device);
}
