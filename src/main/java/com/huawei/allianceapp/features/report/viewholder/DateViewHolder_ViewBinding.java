/*
 * Binds DateViewHolder's start and end pickers and its reset and OK buttons to views in a source
 * view, and nulls them on unbind.
 */
package com.huawei.allianceapp.features.report.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class DateViewHolder_ViewBinding implements Unbinder {
  public DateViewHolder target;

  @UiThread
  public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
    this.target = target;

    // A view at date_start or date_end that is not an android.widget.DatePicker makes this call
    // throw, and the error names the quoted field.
    target.startPicker = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'startPicker'", DatePicker.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.date_reset, "field 'resetButton'", Button.class);
    target.endPicker = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'endPicker'", DatePicker.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.date_ok, "field 'okButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startPicker = null;
    target.resetButton = null;
    target.endPicker = null;
    target.okButton = null;
  }
}
