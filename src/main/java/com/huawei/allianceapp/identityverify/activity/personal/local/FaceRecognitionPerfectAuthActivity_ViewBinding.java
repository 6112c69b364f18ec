/*
 * Binds eighteen views from the source view into the activity's fields: a scroll view, email and
 * phone inputs each with a verification code layout, tip text and check icon, area and address
 * inputs with tips, a RecyclerView, another contact input with its tip, the submit view and a
 * StateLayout. unbind nulls the same eighteen fields. Lookups run top to bottom, so if one throws
 * IllegalStateException, the earlier fields stay assigned and no binding object is returned.
 */
package com.huawei.allianceapp.identityverify.activity.personal.local;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

public class FaceRecognitionPerfectAuthActivity_ViewBinding implements Unbinder {
  public FaceRecognitionPerfectAuthActivity target;

  @UiThread
  public FaceRecognitionPerfectAuthActivity_ViewBinding(FaceRecognitionPerfectAuthActivity target,
      View source) {
    this.target = target;

    // The scroll view is looked up first, so a layout without this id fails before any other field
    // is set.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'scrollView'", ScrollView.class);
    target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmailInput, "field 'contactEmail'", EditText.class);
    // VerificationCodeLayout and StateLayout are app classes, and the cast succeeds only if the
    // layout puts that class or a subclass at this id.
    target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", VerificationCodeLayout.class);
    target.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
    target.emailIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_email_is_check, "field 'emailIsCheck'", ImageView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhone'", EditText.class);
    target.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
    target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
    target.phoneIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_phone_is_check, "field 'phoneIsCheck'", ImageView.class);
    target.areaInput = Utils.findRequiredViewAsType(source, R.id.areaInput, "field 'areaInput'", TextView.class);
    target.areaTip = Utils.findRequiredViewAsType(source, R.id.areaTip, "field 'areaTip'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.addressTip = Utils.findRequiredViewAsType(source, R.id.addressTip, "field 'addressTip'", TextView.class);
    // The RecyclerView is bound only as a view; this class sets no adapter or layout manager on
    // it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contactOtherInput = Utils.findRequiredViewAsType(source, R.id.contactOtherInput, "field 'contactOtherInput'", EditText.class);
    target.contactchannelTip = Utils.findRequiredViewAsType(source, R.id.contactchannelTip, "field 'contactchannelTip'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.mViewStateLayout = Utils.findRequiredViewAsType(source, R.id.setting_state_layout, "field 'mViewStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecognitionPerfectAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail the check above instead of
    // clearing twice.
    this.target = null;

    // Clearing every bound field means the activity no longer holds these views, including the
    // RecyclerView and StateLayout, once the binding is released.
    target.scrollView = null;
    target.contactEmail = null;
    target.emailAuthCodeLayout = null;
    target.contactEmailTip = null;
    target.emailIsCheck = null;
    target.contactPhone = null;
    target.smsAuthCodeLayout = null;
    target.contactPhoneTip = null;
    target.phoneIsCheck = null;
    target.areaInput = null;
    target.areaTip = null;
    target.address = null;
    target.addressTip = null;
    target.recyclerView = null;
    target.contactOtherInput = null;
    target.contactchannelTip = null;
    target.submit = null;
    target.mViewStateLayout = null;
  }
}
