/*
 * Abstract binding for the scan action bar. It gives typed access to three views and a Project
 * variable, and offers static factories that inflate the layout or bind an existing view.
 * Subclasses implement setProject and decide how the variable reaches the views. Factories given
 * no component pass DataBindingUtil's default one.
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

/**
 * Holds the views of scan_action_bar.
 */
public abstract class ScanActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ivBack;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvToRecordFragment;

  /**
   * The project being scanned; its name is shown as the title.
   */
  @Bindable
  protected Project mProject;

  /**
   * The three views arrive already looked up; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  public ScanActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout ivBack,
      TextView tvProjectTitle, TextView tvToRecordFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvProjectTitle = tvProjectTitle;
    this.tvToRecordFragment = tvToRecordFragment;
  }

  public abstract void setProject(@Nullable Project project);

  @Nullable
  public Project getProject() {
    // Returns the last value given to setProject, or null if none has been given yet.
    return mProject;
  }

  /**
   * Delegates to the four-argument inflate with the default binding component.
   */
  @NonNull
  public static ScanActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.scan_action_bar and returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.scan_action_bar, root, attachToRoot, component);
  }

  public static ScanActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a scan_action_bar layout, or the cast fails.
    return (ScanActionBarBinding) ViewDataBinding.bind(component, view, R.layout.scan_action_bar);
  }
}
