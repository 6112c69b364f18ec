/*
 * Declares the views of a rejected-batch detail screen: delete and upload buttons, a select-all
 * checkbox, an action bar with a back area and labels, and an included list-with-loading-header
 * binding. It also declares four bindable variables: a checked count, a deletable flag, a loading
 * state and a note. The setters are abstract, so a subclass decides how each value reaches the
 * views. The getters return the last stored value, or null if none was set. Static inflate and
 * bind methods create the binding for scan_rejected_batch_detail_fragment, using DataBindingUtil's
 * default component when none is given.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.LoadingState;

public abstract class ScanRejectedBatchDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CheckBox cbSelectAllRecord;

  @NonNull
  public final ConstraintLayout clCustomActionBar;

  /**
   * Typed as a ConstraintLayout, so callers attach listeners to it as a container view.
   */
  @NonNull
  public final ConstraintLayout ivBack;

  /**
   * A nested binding for the included layout rather than a View; its own views and variables are
   * reached through it.
   */
  @NonNull
  public final ScanListViewWithLoadingHeaderBinding scanRejectedBatchList;

  @NonNull
  public final TextView tvManagementLabel;

  @NonNull
  public final TextView tvPageLabel;

  /**
   * A boxed Integer, so it is null until setCheckedCount supplies a value.
   */
  @Bindable
  protected Integer mCheckedCount;

  /**
   * A boxed Boolean that stays null until setDeletable runs.
   */
  @Bindable
  protected Boolean mDeletable;

  /**
   * The last LoadingState passed to setLoadState, or null before any call.
   */
  @Bindable
  protected LoadingState mLoadState;

  /**
   * The last note string set; null until setNote runs.
   */
  @Bindable
  protected String mNote;

  public ScanRejectedBatchDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button btnUpload, CheckBox cbSelectAllRecord,
      ConstraintLayout clCustomActionBar, ConstraintLayout ivBack,
      ScanListViewWithLoadingHeaderBinding scanRejectedBatchList, TextView tvManagementLabel,
      TextView tvPageLabel) {
    // _localFieldCount comes from the subclass and tells ViewDataBinding how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnUpload = btnUpload;
    this.cbSelectAllRecord = cbSelectAllRecord;
    this.clCustomActionBar = clCustomActionBar;
    this.ivBack = ivBack;
    this.scanRejectedBatchList = scanRejectedBatchList;
    this.tvManagementLabel = tvManagementLabel;
    this.tvPageLabel = tvPageLabel;
  }

  public abstract void setCheckedCount(@Nullable Integer checkedCount);

  public abstract void setDeletable(@Nullable Boolean deletable);

  public abstract void setLoadState(@Nullable LoadingState loadState);

  public abstract void setNote(@Nullable String note);

  @Nullable
  public Integer getCheckedCount() {
    return mCheckedCount;
  }

  @Nullable
  public Boolean getDeletable() {
    return mDeletable;
  }

  @Nullable
  public LoadingState getLoadState() {
    return mLoadState;
  }

  @Nullable
  public String getNote() {
    return mNote;
  }

  @NonNull
  public static ScanRejectedBatchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanRejectedBatchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false attachToRoot return a detached view for the caller to place.
    return ViewDataBinding.<ScanRejectedBatchDetailFragmentBinding>inflateInternal(inflater, R.layout.scan_rejected_batch_detail_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static ScanRejectedBatchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanRejectedBatchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated screen is added to root immediately.
    return ViewDataBinding.<ScanRejectedBatchDetailFragmentBinding>inflateInternal(inflater, R.layout.scan_rejected_batch_detail_fragment, root, attachToRoot, bindingComponent);
  }

  public static ScanRejectedBatchDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanRejectedBatchDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The resolved binding is cast to this type, so view should be the root of
    // scan_rejected_batch_detail_fragment.
    return (ScanRejectedBatchDetailFragmentBinding)bind(bindingComponent, view, R.layout.scan_rejected_batch_detail_fragment);
  }
}
