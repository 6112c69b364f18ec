/*
 * Binds a CommonTipDialog's title text and agree button from the source view and sends agree
 * clicks to the dialog's onClick. unbind nulls both dialog fields and removes the agree listener,
 * and it throws if called a second time.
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

public class CommonTipDialog_ViewBinding implements Unbinder {
  public CommonTipDialog target;

  /**
   * Kept apart from target.agreeButton so that unbind can still detach the listener after that
   * field is cleared.
   */
  public View dialogAgreeView;

  @UiThread
  public CommonTipDialog_ViewBinding(CommonTipDialog target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_agree, "field 'agreeButton' and method 'onClick'");
    target.agreeButton = Utils.castView(view, R.id.dialog_agree, "field 'agreeButton'", TextView.class);
    dialogAgreeView = view;
    // The debouncing listener drops a click that arrives before the previous click's debounce has
    // reset.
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
    CommonTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.agreeButton = null;

    dialogAgreeView.setOnClickListener(null);
    dialogAgreeView = null;
  }
}
