/*
 * Connects the filter popup's holder to its views. The constructor finds each of the holder's
 * toggle buttons, two buttons and four layouts by resource id inside a given root view, and stores
 * them in the holder's fields. unbind later clears those same fields. The only state kept here is
 * the target reference: non-null means the bindings are live, null means they were cleared. Calls
 * must go constructor first, then at most one unbind, because a second unbind throws.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * Named after the nested holder class with the _ViewBinding suffix, which is how
 * ButterKnife.bind(holder, view) finds it by reflection. Renaming either class without the other
 * breaks that lookup.
 */
public class RechargeRecordActivity$FilterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and reset to null by unbind,
   * which uses that null to detect a repeated call.
   */
  private RechargeRecordActivity.FilterViewHolder target;

  /**
   * Runs on the UI thread because it reads a view hierarchy. source is the root to search (the
   * inflated popup layout when called from the holder), and every lookup below is scoped to it.
   */
  @UiThread
  public RechargeRecordActivity$FilterViewHolder_ViewBinding(RechargeRecordActivity.FilterViewHolder target, View source) {
    // Stored before the lookups so that unbind knows which holder to clear.
    this.target = target;

    // Each findRequiredViewAsType searches source for the id and casts the result to the given
    // class. When the view is absent or of another type it fails with an exception quoting the
    // description string, so the layout must contain every id listed here with the matching widget
    // class.
    target.filterPurchase0 = Utils.findRequiredViewAsType(source, R.id.filter_purchase_0, "field 'filterPurchase0'", ToggleButton.class);
    target.filterPurchase1 = Utils.findRequiredViewAsType(source, R.id.filter_purchase_1, "field 'filterPurchase1'", ToggleButton.class);
    target.filterContract3 = Utils.findRequiredViewAsType(source, R.id.filter_contract_3, "field 'filterContract3'", ToggleButton.class);
    target.filterContract1 = Utils.findRequiredViewAsType(source, R.id.filter_contract_1, "field 'filterContract1'", ToggleButton.class);
    target.filterContract5 = Utils.findRequiredViewAsType(source, R.id.filter_contract_5, "field 'filterContract5'", ToggleButton.class);
    target.filterContract6 = Utils.findRequiredViewAsType(source, R.id.filter_contract_6, "field 'filterContract6'", ToggleButton.class);
    target.filterFinancial0 = Utils.findRequiredViewAsType(source, R.id.filter_financial_0, "field 'filterFinancial0'", ToggleButton.class);
    target.filterFinancial1 = Utils.findRequiredViewAsType(source, R.id.filter_financial_1, "field 'filterFinancial1'", ToggleButton.class);
    target.filterFinancial2 = Utils.findRequiredViewAsType(source, R.id.filter_financial_2, "field 'filterFinancial2'", ToggleButton.class);
    target.filterRstatus5 = Utils.findRequiredViewAsType(source, R.id.filter_rstatus_5, "field 'filterRstatus5'", ToggleButton.class);
    target.filterRstatus1 = Utils.findRequiredViewAsType(source, R.id.filter_rstatus_1, "field 'filterRstatus1'", ToggleButton.class);
    target.filterRstatus2 = Utils.findRequiredViewAsType(source, R.id.filter_rstatus_2, "field 'filterRstatus2'", ToggleButton.class);
    target.filterRstatus3 = Utils.findRequiredViewAsType(source, R.id.filter_rstatus_3, "field 'filterRstatus3'", ToggleButton.class);
    target.filterRstatus4 = Utils.findRequiredViewAsType(source, R.id.filter_rstatus_4, "field 'filterRstatus4'", ToggleButton.class);
    target.filterStatus1 = Utils.findRequiredViewAsType(source, R.id.filter_status_1, "field 'filterStatus1'", ToggleButton.class);
    target.filterStatus2 = Utils.findRequiredViewAsType(source, R.id.filter_status_2, "field 'filterStatus2'", ToggleButton.class);
    target.filterStatus3 = Utils.findRequiredViewAsType(source, R.id.filter_status_3, "field 'filterStatus3'", ToggleButton.class);
    target.filterStatus4 = Utils.findRequiredViewAsType(source, R.id.filter_status_4, "field 'filterStatus4'", ToggleButton.class);
    target.filterStatus6 = Utils.findRequiredViewAsType(source, R.id.filter_status_6, "field 'filterStatus6'", ToggleButton.class);
    target.filterStatus7 = Utils.findRequiredViewAsType(source, R.id.filter_status_7, "field 'filterStatus7'", ToggleButton.class);
    target.filterStatus8 = Utils.findRequiredViewAsType(source, R.id.filter_status_8, "field 'filterStatus8'", ToggleButton.class);
    target.filterStatus11 = Utils.findRequiredViewAsType(source, R.id.filter_status_11, "field 'filterStatus11'", ToggleButton.class);
    target.filterStatus12 = Utils.findRequiredViewAsType(source, R.id.filter_status_12, "field 'filterStatus12'", ToggleButton.class);
    target.filterStatus13 = Utils.findRequiredViewAsType(source, R.id.filter_status_13, "field 'filterStatus13'", ToggleButton.class);
    target.filterStatus14 = Utils.findRequiredViewAsType(source, R.id.filter_status_14, "field 'filterStatus14'", ToggleButton.class);
    // The two filter_use toggles are separate views from use_tb_26 and use_tb_29 further down, so
    // both sets must exist in the layout.
    target.filterUse26 = Utils.findRequiredViewAsType(source, R.id.filter_use_26, "field 'filterUse26'", ToggleButton.class);
    target.filterUse29 = Utils.findRequiredViewAsType(source, R.id.filter_use_29, "field 'filterUse29'", ToggleButton.class);
    // Reset and confirm are plain Buttons. The class given here must match the holder's field type
    // and the layout's widget, or the cast fails.
    target.filterReset = Utils.findRequiredViewAsType(source, R.id.filter_reset, "field 'filterReset'", Button.class);
    target.filterOk = Utils.findRequiredViewAsType(source, R.id.filter_ok, "field 'filterOk'", Button.class);
    // Containers that the activity shows or hides as whole filter sections. Changing the container
    // type in the layout needs the same change here and in the holder.
    target.ppFilterFinancial = Utils.findRequiredViewAsType(source, R.id.pp_filter_financial, "field 'ppFilterFinancial'", LinearLayout.class);
    target.ppFilterPurchase = Utils.findRequiredViewAsType(source, R.id.pp_filter_purchase, "field 'ppFilterPurchase'", LinearLayout.class);
    target.ppFilterUse = Utils.findRequiredViewAsType(source, R.id.pp_filter_use, "field 'ppFilterUse'", LinearLayout.class);
    target.mFilterByAccount = Utils.findRequiredViewAsType(source, R.id.pp_filter_recharge_use_by_account, "field 'mFilterByAccount'", LinearLayout.class);
    // The use_tb toggles are bound in the order 26, 29, 30, then 1 upward. The order has no effect
    // because each assignment is independent, but each id from the holder must appear once.
    target.useTb26 = Utils.findRequiredViewAsType(source, R.id.use_tb_26, "field 'useTb26'", ToggleButton.class);
    target.useTb29 = Utils.findRequiredViewAsType(source, R.id.use_tb_29, "field 'useTb29'", ToggleButton.class);
    target.useTb30 = Utils.findRequiredViewAsType(source, R.id.use_tb_30, "field 'useTb30'", ToggleButton.class);
    target.useTb1 = Utils.findRequiredViewAsType(source, R.id.use_tb_1, "field 'useTb1'", ToggleButton.class);
    target.useTb2 = Utils.findRequiredViewAsType(source, R.id.use_tb_2, "field 'useTb2'", ToggleButton.class);
    target.useTb3 = Utils.findRequiredViewAsType(source, R.id.use_tb_3, "field 'useTb3'", ToggleButton.class);
    target.useTb4 = Utils.findRequiredViewAsType(source, R.id.use_tb_4, "field 'useTb4'", ToggleButton.class);
    target.useTb5 = Utils.findRequiredViewAsType(source, R.id.use_tb_5, "field 'useTb5'", ToggleButton.class);
    target.useTb6 = Utils.findRequiredViewAsType(source, R.id.use_tb_6, "field 'useTb6'", ToggleButton.class);
    target.useTb7 = Utils.findRequiredViewAsType(source, R.id.use_tb_7, "field 'useTb7'", ToggleButton.class);
    target.useTb8 = Utils.findRequiredViewAsType(source, R.id.use_tb_8, "field 'useTb8'", ToggleButton.class);
    target.useTb9 = Utils.findRequiredViewAsType(source, R.id.use_tb_9, "field 'useTb9'", ToggleButton.class);
    target.useTb11 = Utils.findRequiredViewAsType(source, R.id.use_tb_11, "field 'useTb11'", ToggleButton.class);
    target.useTb12 = Utils.findRequiredViewAsType(source, R.id.use_tb_12, "field 'useTb12'", ToggleButton.class);
    target.useTb13 = Utils.findRequiredViewAsType(source, R.id.use_tb_13, "field 'useTb13'", ToggleButton.class);
    target.useTb14 = Utils.findRequiredViewAsType(source, R.id.use_tb_14, "field 'useTb14'", ToggleButton.class);
    target.useTb15 = Utils.findRequiredViewAsType(source, R.id.use_tb_15, "field 'useTb15'", ToggleButton.class);
    target.useTb16 = Utils.findRequiredViewAsType(source, R.id.use_tb_16, "field 'useTb16'", ToggleButton.class);
    target.useTb17 = Utils.findRequiredViewAsType(source, R.id.use_tb_17, "field 'useTb17'", ToggleButton.class);
    target.useTb18 = Utils.findRequiredViewAsType(source, R.id.use_tb_18, "field 'useTb18'", ToggleButton.class);
    target.useTb19 = Utils.findRequiredViewAsType(source, R.id.use_tb_19, "field 'useTb19'", ToggleButton.class);
    target.useTb20 = Utils.findRequiredViewAsType(source, R.id.use_tb_20, "field 'useTb20'", ToggleButton.class);
    target.useTb21 = Utils.findRequiredViewAsType(source, R.id.use_tb_21, "field 'useTb21'", ToggleButton.class);
    target.useTb22 = Utils.findRequiredViewAsType(source, R.id.use_tb_22, "field 'useTb22'", ToggleButton.class);
    target.useTb23 = Utils.findRequiredViewAsType(source, R.id.use_tb_23, "field 'useTb23'", ToggleButton.class);
    target.useTb24 = Utils.findRequiredViewAsType(source, R.id.use_tb_24, "field 'useTb24'", ToggleButton.class);
    target.useTb25 = Utils.findRequiredViewAsType(source, R.id.use_tb_25, "field 'useTb25'", ToggleButton.class);
    target.useTb27 = Utils.findRequiredViewAsType(source, R.id.use_tb_27, "field 'useTb27'", ToggleButton.class);
    target.useTb28 = Utils.findRequiredViewAsType(source, R.id.use_tb_28, "field 'useTb28'", ToggleButton.class);
  }

  /**
   * Drops the holder's view references so the views can be collected even if the holder lives on.
   * It can be called once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the field can be cleared before the holder's fields are
    // touched.
    RechargeRecordActivity.FilterViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulling list mirrors the constructor's assignments field for field. A field assigned
    // there but not cleared here keeps its view reachable after unbind.
    target.filterPurchase0 = null;
    target.filterPurchase1 = null;
    target.filterContract3 = null;
    target.filterContract1 = null;
    target.filterContract5 = null;
    target.filterContract6 = null;
    target.filterFinancial0 = null;
    target.filterFinancial1 = null;
    target.filterFinancial2 = null;
    target.filterRstatus5 = null;
    target.filterRstatus1 = null;
    target.filterRstatus2 = null;
    target.filterRstatus3 = null;
    target.filterRstatus4 = null;
    target.filterStatus1 = null;
    target.filterStatus2 = null;
    target.filterStatus3 = null;
    target.filterStatus4 = null;
    target.filterStatus6 = null;
    target.filterStatus7 = null;
    target.filterStatus8 = null;
    target.filterStatus11 = null;
    target.filterStatus12 = null;
    target.filterStatus13 = null;
    target.filterStatus14 = null;
    target.filterUse26 = null;
    target.filterUse29 = null;
    target.filterReset = null;
    target.filterOk = null;
    target.ppFilterFinancial = null;
    target.ppFilterPurchase = null;
    target.ppFilterUse = null;
    target.mFilterByAccount = null;
    // After these assignments, holder code that still reads a field sees null, so the holder must
    // not be used for view work after unbind.
    target.useTb26 = null;
    target.useTb29 = null;
    target.useTb30 = null;
    target.useTb1 = null;
    target.useTb2 = null;
    target.useTb3 = null;
    target.useTb4 = null;
    target.useTb5 = null;
    target.useTb6 = null;
    target.useTb7 = null;
    target.useTb8 = null;
    target.useTb9 = null;
    target.useTb11 = null;
    target.useTb12 = null;
    target.useTb13 = null;
    target.useTb14 = null;
    target.useTb15 = null;
    target.useTb16 = null;
    target.useTb17 = null;
    target.useTb18 = null;
    target.useTb19 = null;
    target.useTb20 = null;
    target.useTb21 = null;
    target.useTb22 = null;
    target.useTb23 = null;
    target.useTb24 = null;
    target.useTb25 = null;
    target.useTb27 = null;
    target.useTb28 = null;
  }
}
