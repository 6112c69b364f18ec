/*
 * Binds three RelativeLayout fields of the activity from the source view, and unbind clears them.
 * Each lookup needs the id to be present and its view to be a RelativeLayout; otherwise the
 * constructor throws IllegalStateException naming the field.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class PersonalCertifyWayChosenActivity_ViewBinding implements Unbinder {
  public PersonalCertifyWayChosenActivity target;

  @UiThread
  public PersonalCertifyWayChosenActivity_ViewBinding(
      PersonalCertifyWayChosenActivity target, View source) {
    // target is stored first so that unbind can later find and clear the same instance.
    this.target = target;

    target.idCardAuthBtn = Utils.findRequiredViewAsType(source, R.id.idcard_personal_authentication_btn, "field 'idCardAuthBtn'", RelativeLayout.class);
    target.bankCardAuthBtn = Utils.findRequiredViewAsType(source, R.id.bank_card_personal_authentication_btn, "field 'bankCardAuthBtn'", RelativeLayout.class);
    target.faceAuthBtn = Utils.findRequiredViewAsType(source, R.id.face_recognition_authentication_btn, "field 'faceAuthBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCertifyWayChosenActivity target = this.target;
    // A second unbind call sees the null left by the line below and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCardAuthBtn = null;
    target.bankCardAuthBtn = null;
    target.faceAuthBtn = null;
  }
}
