package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.ExpandTextView;
import com.huawei.uikit.hwbutton.widget.HwButton;

public class VersionInfoHolder_ViewBinding implements Unbinder {
  public VersionInfoHolder target;

  @UiThread
  public VersionInfoHolder_ViewBinding(VersionInfoHolder target, View source) {
    this.target = target;

    // All ten views are required; a layout lacking any id below stops the holder from being built.
    target.auditOperationView = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_operation, "field 'auditOperationView'", LinearLayout.class);
    // Both audit buttons must be HwButton; a stock Button with the same id fails the type check.
    target.auditUrgeButton = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_operation_urge, "field 'auditUrgeButton'", HwButton.class);
    target.auditCancelButton = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_operation_cancel, "field 'auditCancelButton'", HwButton.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_time, "field 'timeView'", LinearLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_time_detail, "field 'timeText'", TextView.class);
    target.auditView = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit, "field 'auditView'", LinearLayout.class);
    // auditText must be an ExpandTextView, while timeText and title may be any TextView.
    target.auditText = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_detail, "field 'auditText'", ExpandTextView.class);
    // circle and divider are bound as plain View, so their type in the layout is free.
    target.circle = Utils.findRequiredView(source, R.id.app_info_detail_version_list_circle, "field 'circle'");
    target.title = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_title, "field 'title'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.app_info_detail_version_list_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeat unbind() throws instead of running twice.
    this.target = null;

    target.auditOperationView = null;
    target.auditUrgeButton = null;
    target.auditCancelButton = null;
    target.timeView = null;
    target.timeText = null;
    target.auditView = null;
    target.auditText = null;
    target.circle = null;
    target.title = null;
    target.divider = null;
  }
}
