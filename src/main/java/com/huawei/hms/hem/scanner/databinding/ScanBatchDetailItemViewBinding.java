/*
 * Binding for one row of the batch detail list, which holds a single TextView for a serial number.
 * Every inflate and bind factory ends in a four-argument form that passes
 * R.layout.scan_batch_detail_item_view to ViewDataBinding. A subclass implements setSnNumber and
 * writes the stored value into the view on a later binding pass. getSnNumber returns whatever was
 * last stored.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * Holds the views of scan_batch_detail_item_view.
 */
public abstract class ScanBatchDetailItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSnNumber;

  /**
   * Serial number of the device in the row.
   */
  @Bindable
  protected String mSnNumber;

  /**
   * The subclass locates the text view and passes it in. _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  public ScanBatchDetailItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSnNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSnNumber = tvSnNumber;
  }

  /**
   * The implementation stores the value and requests a rebind, so the TextView changes on the next
   * binding pass rather than during this call.
   */
  public abstract void setSnNumber(@Nullable String snNumber);

  @Nullable
  public String getSnNumber() {
    return mSnNumber;
  }

  @NonNull
  public static ScanBatchDetailItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate. With attachToRoot
    // false, the caller adds the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanBatchDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied to the row's root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanBatchDetailItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class that inflateInternal builds. The returned object is
    // therefore the concrete subclass of this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.scan_batch_detail_item_view, root, attachToRoot, component);
  }

  public static ScanBatchDetailItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanBatchDetailItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of scan_batch_detail_item_view, because the layout id
    // given here is matched against it.
    return (ScanBatchDetailItemViewBinding) ViewDataBinding.bind(component, view, R.layout.scan_batch_detail_item_view);
  }
}
