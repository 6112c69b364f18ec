/*
 * Base binding type for the upload-records screen. It exposes the included custom action bar
 * binding, a TabLayout and a FixedViewPager, and declares no data variables. The static bind and
 * inflate overloads all resolve the scan_upload_records_fragment layout. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated variants that take one.
 */
package com.huawei.hms.hem.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.huawei.alliance.base.ui.view.FixedViewPager;
import com.huawei.hms.hem.scanner.R;

public abstract class ScanUploadRecordsFragmentBinding
  extends ViewDataBinding
{
  /**
   * This is the child binding of the included action-bar layout, not a plain view.
   */
  @NonNull
  public final ScanCustomActionBarBinding customActionBar;
  @NonNull
  public final TabLayout tlRecordPage;
  @NonNull
  public final FixedViewPager vpRecordPage;
  
  /**
   * Subclasses pass in the views and the child binding they have already located. The fields are
   * final and set once here.
   */
  public ScanUploadRecordsFragmentBinding(Object component, View root, int localFieldCount, ScanCustomActionBarBinding customActionBar, TabLayout tlRecordPage, FixedViewPager vpRecordPage)
  {
    super(component, root, localFieldCount);
    this.customActionBar = customActionBar;
    this.tlRecordPage = tlRecordPage;
    this.vpRecordPage = vpRecordPage;
  }
  
  public static ScanUploadRecordsFragmentBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ScanUploadRecordsFragmentBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Casts the framework result for this layout id. The view must come from that layout.
    return (ScanUploadRecordsFragmentBinding)bind(component, view, R.layout.scan_upload_records_fragment);
  }
  
  @NonNull
  public static ScanUploadRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ScanUploadRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Inflates detached from any parent. The caller attaches the returned root.
    return (ScanUploadRecordsFragmentBinding)inflateInternal(inflater, R.layout.scan_upload_records_fragment, null, false, component);
  }
  
  @NonNull
  public static ScanUploadRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ScanUploadRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // When attachToRoot is true, the inflated hierarchy is added to root.
    return (ScanUploadRecordsFragmentBinding)inflateInternal(inflater, R.layout.scan_upload_records_fragment, root, attachToRoot, component);
  }
}
