/*
 * Binds the three views of BankAuthenticationFailedFragment from its inflated root view by id and
 * type, and clears them in unbind. Each view must exist in the layout with the stated type, or
 * binding fails with a message naming the field.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class BankAuthenticationFailedFragment_ViewBinding implements Unbinder {
  private BankAuthenticationFailedFragment target;

  @UiThread
  public BankAuthenticationFailedFragment_ViewBinding(BankAuthenticationFailedFragment target,
      View source) {
    this.target = target;

    target.changeToManualAuthentication = Utils.findRequiredViewAsType(source, R.id.changeToManualAuthentication, "field 'changeToManualAuthentication'", Button.class);
    target.enterprise_basic_back_button = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterprise_basic_back_button'", ImageView.class);
    target.doAuthernticationLater = Utils.findRequiredViewAsType(source, R.id.doAuthernticationLater, "field 'doAuthernticationLater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAuthenticationFailedFragment target = this.target;
    // Each binding allows one unbind: the target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeToManualAuthentication = null;
    target.enterprise_basic_back_button = null;
    target.doAuthernticationLater = null;
  }
}
