/*
 * Wires a version list item to its holder: the audit operation row with its urge and cancel
 * buttons, the time row and its detail text, the audit row and its expandable detail text, a
 * circle marker, a title and a divider are looked up in the item's root view and stored on the
 * holder. unbind() nulls those same ten fields after clearing the stored target, so a second call
 * throws IllegalStateException. The constructor must run before unbind(), and it expects every
 * listed id to exist in the inflated layout with the stated class.
 */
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

    target.auditOperationLayout = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_operation, "field 'auditOperationView'", LinearLayout.class);
    // The urge and cancel buttons are cast to HwButton, so the layout must declare them with that
    // class for the typed lookup to succeed.
    target.urgeButton = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_operation_urge, "field 'auditUrgeButton'", HwButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_operation_cancel, "field 'auditCancelButton'", HwButton.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_time, "field 'timeView'", LinearLayout.class);
    target.timeDetailText = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_time_detail, "field 'timeText'", TextView.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit, "field 'auditView'", LinearLayout.class);
    target.auditDetailText = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_audit_detail, "field 'auditText'", ExpandTextView.class);
    // The circle and the divider are stored as plain View references, with no class check.
    target.circleView = Utils.findRequiredView(source, R.id.app_info_detail_version_list_circle, "field 'circle'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_info_detail_version_list_title, "field 'title'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.app_info_detail_version_list_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auditOperationLayout = null;
    target.urgeButton = null;
    target.cancelButton = null;
    target.timeLayout = null;
    target.timeDetailText = null;
    target.auditLayout = null;
    target.auditDetailText = null;
    target.circleView = null;
    target.titleText = null;
    target.dividerView = null;
  }
}
