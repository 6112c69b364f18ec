/*
 * Declares the views of a project list row and a bindable Project variable, and provides factory
 * methods that inflate or bind the scan_project_list_item_view layout. The setter is abstract, so
 * a subclass stores the value and pushes it onto the views. Overloads without a component fall
 * back to DataBindingUtil's default component.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;
import com.huawei.hms.hem.scanner.data.Project;

public abstract class ScanProjectListItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProjectItem;

  @NonNull
  public final TextView tvCompanyNameTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvProjectIdTitle;

  @NonNull
  public final TextView tvProjectTitle;

  @Bindable
  protected Project mProject;

  public ScanProjectListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProjectItem, TextView tvCompanyNameTitle, TextView tvCreateTime,
      TextView tvProjectIdTitle, TextView tvProjectTitle) {
    // _localFieldCount is how many observable fields the subclass tracks; the row implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clProjectItem = clProjectItem;
    this.tvCompanyNameTitle = tvCompanyNameTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvProjectIdTitle = tvProjectIdTitle;
    this.tvProjectTitle = tvProjectTitle;
  }

  public abstract void setProject(@Nullable Project project);

  @Nullable
  public Project getProject() {
    return mProject;
  }

  @NonNull
  public static ScanProjectListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanProjectListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false attachToRoot mean the view is created detached from any container.
    return ViewDataBinding.<ScanProjectListItemViewBinding>inflateInternal(inflater, R.layout.scan_project_list_item_view, null, false, bindingComponent);
  }

  @NonNull
  public static ScanProjectListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanProjectListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root immediately.
    return ViewDataBinding.<ScanProjectListItemViewBinding>inflateInternal(inflater, R.layout.scan_project_list_item_view, root, attachToRoot, bindingComponent);
  }

  public static ScanProjectListItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanProjectListItemViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The resolved binding is cast to this type, so view should be the root of a
    // scan_project_list_item_view layout.
    return (ScanProjectListItemViewBinding)bind(bindingComponent, view, R.layout.scan_project_list_item_view);
  }
}
