/*
 * Declares the typed view holder for the list-with-loading layout. It exposes the refresh
 * container, error image, record list, guideline and pull-to-refresh root as public final fields,
 * and keeps one bindable LoadingState. All static inflate and bind factories go through
 * ViewDataBinding with the same layout resource. What they return is the concrete subclass that
 * implements setLoadState and pushes the state into these views.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.LoadingState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ScanListViewWithLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ImageView ivNetworkError;

  @NonNull
  public final RecyclerView rlUploadRecord;

  @NonNull
  public final Guideline scanGuideline30;

  @NonNull
  public final SmartRefreshLayout srlDataList;

  /**
   * Holds the value last passed to setLoadState; getLoadState returns it unchanged, so it stays
   * null until a state is set.
   */
  @Bindable
  protected LoadingState mLoadState;

  /**
   * The concrete subclass passes views it has already looked up in the inflated layout, and a
   * local field count of zero.
   */
  public ScanListViewWithLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRefresh, ImageView ivNetworkError, RecyclerView rlUploadRecord,
      Guideline scanGuideline30, SmartRefreshLayout srlDataList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRefresh = clRefresh;
    this.ivNetworkError = ivNetworkError;
    this.rlUploadRecord = rlUploadRecord;
    this.scanGuideline30 = scanGuideline30;
    this.srlDataList = srlDataList;
  }

  public abstract void setLoadState(@Nullable LoadingState loadState);

  @Nullable
  public LoadingState getLoadState() {
    return mLoadState;
  }

  @NonNull
  public static ScanListViewWithLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, as the other non-deprecated factories also
    // do.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanListViewWithLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScanListViewWithLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ScanListViewWithLoadingBinding>inflateInternal(inflater, R.layout.scan_list_view_with_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ScanListViewWithLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanListViewWithLoadingBinding>inflateInternal(inflater, R.layout.scan_list_view_with_loading, null, false, component);
  }

  public static ScanListViewWithLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanListViewWithLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the base binding type that
    // the inherited bind returns.
    return (ScanListViewWithLoadingBinding)bind(component, view, R.layout.scan_list_view_with_loading);
  }
}
