/*
 * Binds an UpdateDialog to its layout. The version and message TextViews and the delay button are
 * assigned to dialog fields, and clicks on the delay and update-now views go to the dialog's
 * onClick. unbind, allowed once, clears the three fields and both listeners.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog target;

  public View dialogUpdateDelayView;

  /**
   * The update-now view has no dialog field, so this reference is what lets unbind detach its
   * listener.
   */
  public View dialogUpdateNowView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.dialog_update_version, "field 'mTvVersion'", TextView.class);
    target.mTvUpdateMsg = Utils.findRequiredViewAsType(source, R.id.dialog_update_msg, "field 'mTvUpdateMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_update_delay, "field 'mBtnDelay' and method 'onClick'");
    target.mBtnDelay = Utils.castView(view, R.id.dialog_update_delay, "field 'mBtnDelay'", TextView.class);
    dialogUpdateDelayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The local view variable can be reassigned here because the delay view is already held in
    // dialogUpdateDelayView and target.mBtnDelay.
    view = Utils.findRequiredView(source, R.id.dialog_update_now, "method 'onClick'");
    dialogUpdateNowView = view;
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
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // dialog's views, while any later unbind sees null and throws.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvUpdateMsg = null;
    target.mBtnDelay = null;

    dialogUpdateDelayView.setOnClickListener(null);
    dialogUpdateDelayView = null;
    dialogUpdateNowView.setOnClickListener(null);
    dialogUpdateNowView = null;
  }
}
