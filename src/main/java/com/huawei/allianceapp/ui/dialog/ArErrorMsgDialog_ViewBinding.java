/*
 * Binds and clears the three text views of ArErrorMsgDialog. The constructor looks each one up by
 * id in the given root view and stores it in the dialog's field, and unbind sets them back to
 * null.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ArErrorMsgDialog_ViewBinding implements Unbinder {
  private ArErrorMsgDialog target;

  @UiThread
  public ArErrorMsgDialog_ViewBinding(ArErrorMsgDialog target, View source) {
    this.target = target;

    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
    target.errorDesc = Utils.findRequiredViewAsType(source, R.id.error_desc, "field 'errorDesc'", TextView.class);
    target.gotIt = Utils.findRequiredViewAsType(source, R.id.got_it, "field 'gotIt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArErrorMsgDialog target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTitle = null;
    target.errorDesc = null;
    target.gotIt = null;
  }
}
