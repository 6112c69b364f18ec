/*
 * Binds three text views of PrivacyAgreementActivity by id from the given root view into the
 * activity's fields, and clears them again on unbind; no click listeners are set.
 */
package com.huawei.allianceapp.terms.activity;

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

    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.privacy_welcome, "field 'welcomeText'", TextView.class);
    target.appNameText = Utils.findRequiredViewAsType(source, R.id.privacy_app_name, "field 'appNameText'", TextView.class);
    target.appDescText = Utils.findRequiredViewAsType(source, R.id.privacy_app_desc, "field 'appDescText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.welcomeText = null;
    target.appNameText = null;
    target.appDescText = null;
  }
}
