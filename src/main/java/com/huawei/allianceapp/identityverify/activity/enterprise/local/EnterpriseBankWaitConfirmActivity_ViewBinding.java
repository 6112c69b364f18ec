/*
 * Looks up six views by id under the source view and stores them in the activity's fields, each
 * cast to the class named in its call, and unbind later nulls all six. The lookups run in order,
 * so a missing or wrongly typed view throws IllegalStateException from the constructor after the
 * earlier fields have already been set.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class EnterpriseBankWaitConfirmActivity_ViewBinding implements Unbinder {
  public EnterpriseBankWaitConfirmActivity target;

  @UiThread
  public EnterpriseBankWaitConfirmActivity_ViewBinding(
      EnterpriseBankWaitConfirmActivity target, View source) {
    this.target = target;

    target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.amountInput, "field 'amountInput'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.confirmAmountTip = Utils.findRequiredViewAsType(source, R.id.confirmAmountTip, "field 'confirmAmountTip'", TextView.class);
    target.leftConfirmChancesTip = Utils.findRequiredViewAsType(source, R.id.leftConfirmChancesTip, "field 'leftConfirmChancesTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the check and the clearing use one snapshot, and a
    // repeat call finds null here and throws.
    EnterpriseBankWaitConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.amountInput = null;
    target.submit = null;
    target.confirmAmountTip = null;
    target.leftConfirmChancesTip = null;
  }
}
