/*
 * Binds an attended-activity list row: the detail layout, the activity name, the start date and
 * date text views and the QR code text view are found by id in the row view and stored on the
 * holder. unbind() clears the stored target first and then nulls the five fields, so each binding
 * can be unbound only once; a repeat call throws IllegalStateException.
 */
package com.huawei.allianceapp.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class AttendListViewHolder_ViewBinding implements Unbinder {
  public AttendListViewHolder target;

  @UiThread
  public AttendListViewHolder_ViewBinding(AttendListViewHolder target, View source) {
    this.target = target;

    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.attend_activity_detail, "field 'mActivityDetail'", LinearLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.attend_activity_name, "field 'mActivityName'", TextView.class);
    // held_start_date goes into dateView and activity_date into mActivityDate, so the row holds
    // two different date views.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.held_start_date, "field 'mHeldStartDate'", TextView.class);
    target.mActivityDate = Utils.findRequiredViewAsType(source, R.id.activity_date, "field 'mActivityDate'", TextView.class);
    target.mOpenQRCode = Utils.findRequiredViewAsType(source, R.id.attend_open_qr_corder, "field 'mOpenQRCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailLayout = null;
    target.nameView = null;
    target.dateView = null;
    target.mActivityDate = null;
    target.mOpenQRCode = null;
  }
}
