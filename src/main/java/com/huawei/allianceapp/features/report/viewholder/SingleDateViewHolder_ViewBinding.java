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
 * Binds one date picker, its reset and confirm buttons, and the current-time text. dateView must
 * be the app's views.datapicker.DatePicker, or binding throws with the quoted field name.
 */
public class SingleDateViewHolder_ViewBinding implements Unbinder {
  public SingleDateViewHolder target;

  @UiThread
  public SingleDateViewHolder_ViewBinding(SingleDateViewHolder target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", DatePicker.class);
    target.dateReset = Utils.findRequiredViewAsType(source, R.id.date_reset, "field 'dateReset'", Button.class);
    target.dateOk = Utils.findRequiredViewAsType(source, R.id.date_ok, "field 'dateOk'", Button.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.single_current_time, "field 'currentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDateViewHolder target = this.target;
    // A null target means unbind already ran, so calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
    target.dateReset = null;
    target.dateOk = null;
    target.currentTime = null;
  }
}
