/*
 * Holds the views of the project batch item layout as public final fields and declares updatedTime
 * as its one bindable value, leaving the setter to a subclass. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind for the
 * scan_project_batch_item_view layout, and uses the default component when none is given.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

public abstract class ScanProjectBatchItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProjectBatchItem;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvEquipmentType;

  /**
   * Read by the subclass when it binds. It stays null until a value is set.
   */
  @Bindable
  protected Long mUpdatedTime;

  /**
   * Stores the views passed in by the subclass, which takes them from its mapped slot array. Each
   * argument must match the view type of its parameter.
   */
  public ScanProjectBatchItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProjectBatchItem, TextView count, TextView createTime, TextView deviceCount,
      Guideline guideline, ImageView ivGoto, TextView tvBatchNumber, TextView tvEquipment,
      TextView tvEquipmentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProjectBatchItem = clProjectBatchItem;
    this.count = count;
    this.createTime = createTime;
    this.deviceCount = deviceCount;
    this.guideline = guideline;
    this.ivGoto = ivGoto;
    this.tvBatchNumber = tvBatchNumber;
    this.tvEquipment = tvEquipment;
    this.tvEquipmentType = tvEquipmentType;
  }

  public abstract void setUpdatedTime(@Nullable Long updatedTime);

  @Nullable
  public Long getUpdatedTime() {
    // Returns the last value stored by the setter, or null if none has been set.
    return mUpdatedTime;
  }

  @NonNull
  public static ScanProjectBatchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanProjectBatchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanProjectBatchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the same meaning as in LayoutInflater. The binding type returned is the one
    // registered for this layout.
    return ViewDataBinding.inflateInternal(inflater, com.huawei.hms.hem.scanner.R.layout.scan_project_batch_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScanProjectBatchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the row is inflated detached, for example for a list
    // adapter to attach later.
    return ViewDataBinding.<ScanProjectBatchItemViewBinding>inflateInternal(inflater, com.huawei.hms.hem.scanner.R.layout.scan_project_batch_item_view,
    null, false, component);
  }

  public static ScanProjectBatchItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanProjectBatchItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so its registered binding is of
    // this type.
    return (ScanProjectBatchItemViewBinding) ViewDataBinding.bind(component, view, R.layout.scan_project_batch_item_view);
  }
}
