/*
 * Holds the views of the project fragment layout: a LinearLayout plus two nested bindings for its
 * included action bar and list-with-loading layouts. Callers reach the included views through
 * those nested bindings. It declares no bindable variables. Every static inflate and bind overload
 * targets the scan_project_fragment layout and uses the default component when none is given.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

public abstract class ScanProjectFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included action bar layout. Its views are reached through this object, not
   * directly through this class.
   */
  @NonNull
  public final ScanCustomActionBarBinding customActionBar;

  @NonNull
  public final LinearLayout project;

  /**
   * Binding of the included list layout, which carries its own loading state and list views.
   */
  @NonNull
  public final ScanListViewWithLoadingBinding projectListView;

  /**
   * Takes the nested bindings already built for the included layouts, along with the container
   * view.
   */
  public ScanProjectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScanCustomActionBarBinding customActionBar, LinearLayout project,
      ScanListViewWithLoadingBinding projectListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customActionBar = customActionBar;
    this.project = project;
    this.projectListView = projectListView;
  }

  @NonNull
  public static ScanProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanProjectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the same meaning as in LayoutInflater. The binding type returned is the one
    // registered for this layout.
    return ViewDataBinding.inflateInternal(inflater, com.huawei.hms.hem.scanner.R.layout.scan_project_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScanProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScanProjectFragmentBinding>inflateInternal(inflater, com.huawei.hms.hem.scanner.R.layout.scan_project_fragment,
    null, false, component);
  }

  public static ScanProjectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanProjectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so its registered binding is of
    // this type.
    return (ScanProjectFragmentBinding) ViewDataBinding.bind(component, view, R.layout.scan_project_fragment);
  }
}
