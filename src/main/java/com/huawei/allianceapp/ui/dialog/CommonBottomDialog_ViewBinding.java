/*
 * Binds a CommonBottomDialog to its layout by finding four required TextViews in the source view
 * and assigning them to the dialog's title, message, negative and positive fields. No click
 * listeners are set here. unbind clears those four fields and may run only once per binding.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class CommonBottomDialog_ViewBinding implements Unbinder {
  public CommonBottomDialog target;

  @UiThread
  public CommonBottomDialog_ViewBinding(CommonBottomDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // is used only in that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.custom_dialog_title, "field 'mCustomTitle'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.custom_dialog_message, "field 'mCustomMessage'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.custom_dialog_button_nagetive, "field 'mCustomNagetiveBtn'", TextView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.custom_dialog_button_positive, "field 'mCustomPositiveBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.negativeButton = null;
    target.positiveButton = null;
  }
}
