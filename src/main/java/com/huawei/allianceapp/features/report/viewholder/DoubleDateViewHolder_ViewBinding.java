/*
 * Binds DoubleDateViewHolder's two app-specific date pickers and its reset and OK buttons to views
 * inside a source view, and releases them on unbind.
 */
package com.huawei.allianceapp.features.report.viewholder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.views.datapicker.DatePicker;

/**
 * Uses the same ids as DateViewHolder, but startPicker and endPicker are checked against the app's
 * views.datapicker.DatePicker. A platform DatePicker at those ids fails binding.
 */
public class DoubleDateViewHolder_ViewBinding implements Unbinder {
  public DoubleDateViewHolder target;

  @UiThread
  public DoubleDateViewHolder_ViewBinding(DoubleDateViewHolder target, View source) {
    this.target = target;

    // Each call searches the source view on its own. The first lookup that fails stops the
    // constructor, and the fields assigned before it stay set on the target.
    target.startPicker = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'startPicker'", DatePicker.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.date_reset, "field 'resetButton'", Button.class);
    target.endPicker = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'endPicker'", DatePicker.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.date_ok, "field 'okButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleDateViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startPicker = null;
    target.resetButton = null;
    target.endPicker = null;
    target.okButton = null;
  }
}
