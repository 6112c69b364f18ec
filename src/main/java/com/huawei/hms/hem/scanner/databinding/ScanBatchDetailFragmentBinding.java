/*
 * Abstract binding for the batch detail screen. It exposes the bindings of its two included
 * layouts, the custom action bar and the device list with its loading header. It offers the same
 * inflate and bind factories as the action-bar binding and declares no variables of its own, so
 * all data reaches the screen through the child bindings.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * Holds the views of scan_batch_detail_fragment.
 */
public abstract class ScanBatchDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScanCustomActionBarBinding customActionBar;

  @NonNull
  public final ScanListViewWithLoadingHeaderBinding scanBatchDeviceList;

  /**
   * The child bindings arrive already created for the included layouts, and this class only stores
   * them.
   */
  public ScanBatchDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScanCustomActionBarBinding customActionBar, ScanListViewWithLoadingHeaderBinding scanBatchDeviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customActionBar = customActionBar;
    this.scanBatchDeviceList = scanBatchDeviceList;
  }

  @NonNull
  public static ScanBatchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanBatchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanBatchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating R.layout.scan_batch_detail_fragment also inflates its included layouts, whose
    // bindings fill the two fields.
    return ViewDataBinding.inflateInternal(inflater, R.layout.scan_batch_detail_fragment, root, attachToRoot, component);
  }

  public static ScanBatchDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanBatchDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a scan_batch_detail_fragment layout, or the cast fails.
    return (ScanBatchDetailFragmentBinding) ViewDataBinding.bind(component, view, R.layout.scan_batch_detail_fragment);
  }
}
