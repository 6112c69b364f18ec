/*
 * A Butter Knife binding that fills the activity's two radio-button fields from the layout and
 * nulls them on unbind.
 */
package com.huawei.allianceapp.features.settings.earnings;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class BillListActivity_ViewBinding implements Unbinder {
  public BillListActivity target5;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target, View source) {

    this.target5 = target;

    // Each lookup throws if the id is missing or the view is not a RadioButton.
    target.settlement = Utils.findRequiredViewAsType(source, R.id.settlement, "field 'settlement'", RadioButton.class);
    target.dispute = Utils.findRequiredViewAsType(source, R.id.dispute, "field 'dispute'", RadioButton.class);
  }

  @Override
  public void unbind() {
    BillListActivity target5 = this.target5;
    // unbind can run once; after that target5 is null and a second call throws.
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target5.settlement = null;
    target5.dispute = null;
  }
}
