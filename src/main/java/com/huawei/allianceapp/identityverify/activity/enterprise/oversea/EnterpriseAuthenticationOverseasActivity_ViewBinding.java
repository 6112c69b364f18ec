/*
 * Binds two LinearLayout fields and one plain View field of the activity from the source view, and
 * clears all three in unbind. The constructor runs on the UI thread and throws
 * IllegalStateException if any of the three ids has no view under source.
 */
package com.huawei.allianceapp.identityverify.activity.enterprise.oversea;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class EnterpriseAuthenticationOverseasActivity_ViewBinding implements Unbinder {
  public EnterpriseAuthenticationOverseasActivity target;

  @UiThread
  public EnterpriseAuthenticationOverseasActivity_ViewBinding(EnterpriseAuthenticationOverseasActivity target,
      View source) {
    this.target = target;

    target.dunsNumber = Utils.findRequiredViewAsType(source, R.id.dunsNumber, "field 'dunsNumber'", LinearLayout.class);
    target.businessLicense = Utils.findRequiredViewAsType(source, R.id.businessLicense, "field 'businessLicense'", LinearLayout.class);
    // findRequiredView only checks that the id resolves to a view and does no cast, so
    // bankSeparator accepts any View subclass.
    target.bankSeparator = Utils.findRequiredView(source, R.id.bankSperator, "field 'bankSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthenticationOverseasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dunsNumber = null;
    target.businessLicense = null;
    target.bankSeparator = null;
  }
}
