/*
 * Looks up the content view and the two button text views of ExplainDailog by id in a root view
 * and assigns them to its fields. unbind sets those fields back to null and may be called once.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ExplainDailog_ViewBinding implements Unbinder {
  private ExplainDailog target;

  @UiThread
  public ExplainDailog_ViewBinding(ExplainDailog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainDailog target = this.target;
    // A repeat call fails here, because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
