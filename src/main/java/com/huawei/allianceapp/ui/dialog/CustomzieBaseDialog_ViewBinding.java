/*
 * Fills a CustomzieBaseDialog's title, message, negative-button and positive-button fields with
 * the matching required TextViews from the source view, and sets no listeners. unbind nulls those
 * fields after the once-only check on target.
 */
package com.huawei.allianceapp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class CustomzieBaseDialog_ViewBinding implements Unbinder {
  public CustomzieBaseDialog target;

  @UiThread
  public CustomzieBaseDialog_ViewBinding(CustomzieBaseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not a TextView, so a layout missing any of the four ids fails at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.custom_dialog_title, "field 'mCustomTitle'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.custom_dialog_message, "field 'mCustomMessage'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.custom_dialog_button_nagetive, "field 'mCustomNagetiveBtn'", TextView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.custom_dialog_button_positive, "field 'mCustomPositiveBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomzieBaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.negativeButton = null;
    target.positiveButton = null;
  }
}
