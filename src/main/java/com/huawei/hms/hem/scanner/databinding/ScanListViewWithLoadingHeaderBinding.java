/*
 * Declares the typed holder for the list-with-loading layout that adds a batch-detail header. Its
 * fifteen view fields cover the header texts, the refresh container, error image, record list,
 * guideline and pull-to-refresh root. Six bindable values (batch status, update time, equipment,
 * device count, note and loading state) sit in protected fields that plain getters return, while
 * their setters are abstract. The static factories mirror those of the plain loading binding but
 * all point at the header layout resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.BatchStatus;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ScanListViewWithLoadingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout batchDetailHead;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView currentState;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final TextView noteDetail;

  @NonNull
  public final TextView rejectNote;

  @NonNull
  public final RecyclerView rlUploadRecord;

  @NonNull
  public final Guideline scanGuideline30;

  @NonNull
  public final TextView snCountText;

  @NonNull
  public final SmartRefreshLayout srlDataList;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvBatchNumber;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvEquipmentText;

  /**
   * Each bindable field is null until its setter runs, and each getter returns the stored
   * reference without conversion.
   */
  @Bindable
  protected BatchStatus mType;

  /**
   * This is a boxed Long, so an unset time is null rather than zero, and any reader must handle
   * null before unboxing.
   */
  @Bindable
  protected Long mUpdateTime;

  @Bindable
  protected String mEquipment;

  /**
   * The device count is passed in as text, not as a number.
   */
  @Bindable
  protected String mDeviceCount;

  @Bindable
  protected String mNote;

  @Bindable
  protected LoadingState mLoadState;

  /**
   * Views are passed in alphabetical order of field name. Since several parameters share the
   * TextView type, a caller that reorders them would silently put views into the wrong fields.
   */
  public ScanListViewWithLoadingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout batchDetailHead, ConstraintLayout clRefresh,
      TextView createTimeText, TextView currentState, ImageView ivNetworkError, TextView noteDetail,
      TextView rejectNote, RecyclerView rlUploadRecord, Guideline scanGuideline30,
      TextView snCountText, SmartRefreshLayout srlDataList, TextView time, TextView tvBatchNumber,
      TextView tvEquipment, TextView tvEquipmentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchDetailHead = batchDetailHead;
    this.clRefresh = clRefresh;
    this.createTimeText = createTimeText;
    this.currentState = currentState;
    this.ivNetworkError = ivNetworkError;
    this.noteDetail = noteDetail;
    this.rejectNote = rejectNote;
    this.rlUploadRecord = rlUploadRecord;
    this.scanGuideline30 = scanGuideline30;
    this.snCountText = snCountText;
    this.srlDataList = srlDataList;
    this.time = time;
    this.tvBatchNumber = tvBatchNumber;
    this.tvEquipment = tvEquipment;
    this.tvEquipmentText = tvEquipmentText;
  }

  /**
   * These setters are abstract, so the concrete subclass decides how each value is stored and when
   * the views are rebound.
   */
  public abstract void setType(@Nullable BatchStatus type);

  public abstract void setUpdateTime(@Nullable Long updateTime);

  public abstract void setEquipment(@Nullable String equipment);

  public abstract void setDeviceCount(@Nullable String deviceCount);

  public abstract void setNote(@Nullable String note);

  public abstract void setLoadState(@Nullable LoadingState loadState);

  @Nullable
  public BatchStatus getType() {
    return mType;
  }

  @Nullable
  public Long getUpdateTime() {
    return mUpdateTime;
  }

  @Nullable
  public String getEquipment() {
    return mEquipment;
  }

  @Nullable
  public String getDeviceCount() {
    return mDeviceCount;
  }

  @Nullable
  public String getNote() {
    return mNote;
  }

  @Nullable
  public LoadingState getLoadState() {
    return mLoadState;
  }

  @NonNull
  public static ScanListViewWithLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to the process-wide binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanListViewWithLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanListViewWithLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ScanListViewWithLoadingHeaderBinding>inflateInternal(inflater, R.layout.scan_list_view_with_loading_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScanListViewWithLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanListViewWithLoadingHeaderBinding>inflateInternal(inflater, R.layout.scan_list_view_with_loading_header, null, false, component);
  }

  public static ScanListViewWithLoadingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanListViewWithLoadingHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the header layout; the cast narrows the base binding type
    // that the inherited bind returns.
    return (ScanListViewWithLoadingHeaderBinding)bind(component, view, R.layout.scan_list_view_with_loading_header);
  }
}
