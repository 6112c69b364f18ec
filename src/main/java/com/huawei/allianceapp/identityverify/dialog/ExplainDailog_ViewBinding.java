/*
 * Binds the dialog's content, left and right text views by id from the source view and clears them
 * in unbind. The source must hold all three ids as TextViews, or the constructor throws.
 */
package com.huawei.allianceapp.identityverify.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ExplainDailog_ViewBinding implements Unbinder {
  public ExplainDailog target;

  @UiThread
  public ExplainDailog_ViewBinding(ExplainDailog target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftView'", TextView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainDailog target = this.target;
    // Guards against a second unbind: target is cleared just below, so the next call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.leftView = null;
    target.rightView = null;
  }
}
