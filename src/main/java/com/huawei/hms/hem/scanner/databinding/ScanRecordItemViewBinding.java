/*
 * Declares the checkbox and serial-number text view of a record row, plus two bindable variables:
 * an SNRecord and a Boolean visibility switch. It also provides factory methods that inflate or
 * bind scan_record_item_view. The setters are abstract and implemented by a subclass that records
 * dirty bits and writes the views. The getters return the last stored values, which may be null.
 * Overloads without a component use DataBindingUtil's default.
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
import com.huawei.hms.hem.scanner.data.db.snrecord.SNRecord;

public abstract class ScanRecordItemViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox rbSelectRecord;

  @NonNull
  public final TextView tvSnNumber;

  /**
   * Last value passed to setRecord; null until a record is set.
   */
  @Bindable
  protected SNRecord mRecord;

  /**
   * A boxed Boolean, so null is allowed; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * Stores the view references supplied by the subclass; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public ScanRecordItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox rbSelectRecord, TextView tvSnNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSelectRecord = rbSelectRecord;
    this.tvSnNumber = tvSnNumber;
  }

  public abstract void setRecord(@Nullable SNRecord record);

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public SNRecord getRecord() {
    return mRecord;
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static ScanRecordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false attachToRoot leave the view detached, so the caller adds it to a
    // container.
    return ViewDataBinding.<ScanRecordItemViewBinding>inflateInternal(inflater, R.layout.scan_record_item_view, null, false, bindingComponent);
  }

  @NonNull
  public static ScanRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanRecordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated row is added to root at once.
    return ViewDataBinding.<ScanRecordItemViewBinding>inflateInternal(inflater, R.layout.scan_record_item_view, root, attachToRoot, bindingComponent);
  }

  public static ScanRecordItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanRecordItemViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so view should be the root of scan_record_item_view.
    return (ScanRecordItemViewBinding)bind(bindingComponent, view, R.layout.scan_record_item_view);
  }
}
