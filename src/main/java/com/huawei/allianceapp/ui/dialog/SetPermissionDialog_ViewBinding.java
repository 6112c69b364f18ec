/*
 * Binds a SetPermissionDialog to its layout. The title TextView and the ListView are assigned to
 * the dialog, while the go and cancel views only receive debouncing listeners that forward to the
 * dialog's onClick. unbind, valid once, nulls the two dialog fields and detaches both listeners
 * through the views kept in this binding.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class SetPermissionDialog_ViewBinding implements Unbinder {
  public SetPermissionDialog target;

  /**
   * The go and cancel views have no dialog field, so these two references are the only way unbind
   * can reach them to remove their listeners.
   */
  public View permissionSettingGoView;

  public View permissionSettingCancelView;

  @UiThread
  public SetPermissionDialog_ViewBinding(SetPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.permission_setting_title, "field 'titleView'", TextView.class);
    // The lookup checks against ListView.class, so a different widget under this id fails at bind
    // time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.permission_setting_lv, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.permission_setting_go, "method 'onClick'");
    permissionSettingGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_setting_cancel, "method 'onClick'");
    permissionSettingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listView = null;

    permissionSettingGoView.setOnClickListener(null);
    permissionSettingGoView = null;
    permissionSettingCancelView.setOnClickListener(null);
    permissionSettingCancelView = null;
  }
}
