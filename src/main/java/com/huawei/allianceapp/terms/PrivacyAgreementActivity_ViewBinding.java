/*
 * Sets the three header text fields of PrivacyAgreementActivity by looking up their ids in a
 * source view, and nulls them again on unbind. The constructor has to run before the activity
 * reads those fields.
 */
package com.huawei.allianceapp.terms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  public PrivacyAgreementActivity target;

  @UiThread
  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or has the wrong type; the quoted field name labels
    // that error.
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.privacy_welcome, "field 'welcomeText'", TextView.class);
    target.appNameText = Utils.findRequiredViewAsType(source, R.id.privacy_app_name, "field 'appNameText'", TextView.class);
    target.appDescText = Utils.findRequiredViewAsType(source, R.id.privacy_app_desc, "field 'appDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;
    target.appNameText = null;
    target.appDescText = null;
  }
}
