/*
 * Fills SingleDateViewHolder's picker, its reset and OK buttons, and its current-time text from a
 * source view, and clears all four on unbind.
 */
package com.huawei.allianceapp.features.report.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.views.datapicker.DatePicker;

/**
 * Binds one date picker, its reset and confirm buttons, and the current-time text. datePicker must
 * be the app's views.datapicker.DatePicker, or binding throws with the quoted field name.
 */
public class SingleDateViewHolder_ViewBinding implements Unbinder {
  public SingleDateViewHolder target;

  @UiThread
  public SingleDateViewHolder_ViewBinding(SingleDateViewHolder target, View source) {
    this.target = target;

    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'datePicker'", DatePicker.class);
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.date_reset, "field 'resetButton'", Button.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.date_ok, "field 'okButton'", Button.class);
    // single_current_time is the only id here that the other date holders do not use. A layout
    // without it fails binding even when the picker and buttons are present.
    target.currentTimeView = Utils.findRequiredViewAsType(source, R.id.single_current_time, "field 'currentTimeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDateViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind throws at this
    // check instead of nulling the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.resetButton = null;
    target.okButton = null;
    target.currentTimeView = null;
  }
}
