/*
 * Binding for the custom action bar layout, which exposes three views: the root ConstraintLayout,
 * ivBack (also a ConstraintLayout) and the tvPageLabel TextView. It declares no variables, so
 * callers work with these views directly. Every inflate and bind factory ends in a four-argument
 * form that passes R.layout.scan_custom_action_bar to ViewDataBinding.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.hem.scanner.R;

/**
 * Holds the views of scan_custom_action_bar.
 */
public abstract class ScanCustomActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCustomActionBar;

  @NonNull
  public final ConstraintLayout ivBack;

  @NonNull
  public final TextView tvPageLabel;

  /**
   * The subclass passes in the views it mapped, in the order root, ivBack, then tvPageLabel.
   */
  public ScanCustomActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCustomActionBar,
      ConstraintLayout ivBack, TextView tvPageLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustomActionBar = clCustomActionBar;
    this.ivBack = ivBack;
    this.tvPageLabel = tvPageLabel;
  }

  @NonNull
  public static ScanCustomActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate. With attachToRoot
    // false, the caller adds the root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanCustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the bar's root gets no layout params from a parent at inflate time.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanCustomActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, so the returned object is the concrete subclass of
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.scan_custom_action_bar, root, attachToRoot, component);
  }

  public static ScanCustomActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanCustomActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of scan_custom_action_bar, because the layout id given
    // here is matched against it.
    return (ScanCustomActionBarBinding) ViewDataBinding.bind(component, view, R.layout.scan_custom_action_bar);
  }
}
