/*
 * Wires the activity's two RelativeLayout fields to views found by id under the source view, and
 * lets unbind release them. The constructor must run on the UI thread after the layout holding
 * both ids is in place, and unbind works only once per binding.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.local;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class EnterpriseAuthenticationChosenActivity_ViewBinding implements Unbinder {
  public EnterpriseAuthenticationChosenActivity target;

  @UiThread
  public EnterpriseAuthenticationChosenActivity_ViewBinding(
      EnterpriseAuthenticationChosenActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting "field 'bankLayout'", when the id is absent or the view
    // is not a RelativeLayout.
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bankLayout'", RelativeLayout.class);
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual, "field 'manualLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthenticationChosenActivity target = this.target;
    // Clearing this.target before the fields means a second unbind call reaches this check and
    // throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankLayout = null;
    target.manualLayout = null;
  }
}
