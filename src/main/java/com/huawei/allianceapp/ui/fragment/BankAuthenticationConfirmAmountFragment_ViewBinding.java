/*
 * Finds the back button, the two tip texts, the confirm button and the amount field of
 * BankAuthenticationConfirmAmountFragment by id in the inflated root view and stores each in its
 * field. Binding fails if a view is missing or has another type. unbind clears all five fields and
 * the target, and rejects a second call.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class BankAuthenticationConfirmAmountFragment_ViewBinding implements Unbinder {
  private BankAuthenticationConfirmAmountFragment target;

  @UiThread
  public BankAuthenticationConfirmAmountFragment_ViewBinding(BankAuthenticationConfirmAmountFragment target,
      View source) {
    this.target = target;

    // The string argument names the field in the failure message when the view cannot be found or
    // cast.
    target.enterprise_basic_back_button = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterprise_basic_back_button'", ImageView.class);
    target.confirmAmountTip = Utils.findRequiredViewAsType(source, R.id.confirmAmountTip, "field 'confirmAmountTip'", TextView.class);
    target.leftConfirmChancesTip = Utils.findRequiredViewAsType(source, R.id.leftConfirmChancesTip, "field 'leftConfirmChancesTip'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.amountInput, "field 'amountInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAuthenticationConfirmAmountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.enterprise_basic_back_button = null;
    target.confirmAmountTip = null;
    target.leftConfirmChancesTip = null;
    target.confirm = null;
    target.amountInput = null;
  }
}
