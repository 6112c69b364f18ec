/*
 * Connects a PersonalAuthBasicInfoFragment to its inflated layout through ButterKnife. The
 * constructor looks up each required view by resource id in the given root view and stores it,
 * cast to the expected widget type, in the matching fragment field. unbind() later clears those
 * same fields. The two calls form a pair, bind once and unbind once: the target reference is
 * dropped on unbind, so a second unbind fails. Both methods touch views and are marked to run on
 * the UI thread.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.AuthCodeLayout;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

public class PersonalAuthBasicInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It is set by the constructor and nulled by unbind(),
   * which uses null to detect a repeated unbind.
   */
  public PersonalAuthBasicInfoFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails with an error naming the
   * quoted field when the id is missing from source or the view has another type. A layout that
   * lacks any of these ids therefore cannot be bound. The quoted strings only feed those error
   * messages.
   */
  @UiThread
  public PersonalAuthBasicInfoFragment_ViewBinding(PersonalAuthBasicInfoFragment target,
      View source) {
    this.target = target;

    target.individual_basic_back = Utils.findRequiredViewAsType(source, R.id.individual_basic_back_button, "field 'individual_basic_back'", ImageView.class);
    target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.realNameTip = Utils.findRequiredViewAsType(source, R.id.realNameTip, "field 'realNameTip'", TextView.class);
    target.realNameEn = Utils.findRequiredViewAsType(source, R.id.realNameEn, "field 'realNameEn'", EditText.class);
    target.realNameEnTip = Utils.findRequiredViewAsType(source, R.id.realNameEnTip, "field 'realNameEnTip'", TextView.class);
    target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", EditText.class);
    target.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
    target.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
    target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
    target.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", AuthCodeLayout.class);
    target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.email_AuthCodeLayout, "field 'emailAuthCodeLayout'", AuthCodeLayout.class);
    target.ctfCode = Utils.findRequiredViewAsType(source, R.id.ctfCode, "field 'ctfCode'", EditText.class);
    target.ctfCodeTip = Utils.findRequiredViewAsType(source, R.id.ctfCodeTip, "field 'ctfCodeTip'", TextView.class);
    target.contactQQ = Utils.findRequiredViewAsType(source, R.id.contactQQ, "field 'contactQQ'", EditText.class);
    target.contactQQTip = Utils.findRequiredViewAsType(source, R.id.contactQQTip, "field 'contactQQTip'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.addressTip = Utils.findRequiredViewAsType(source, R.id.addressTip, "field 'addressTip'", TextView.class);
    // Field names and resource ids differ here and on several other lines, such as sp_province
    // from province and areaTip from aeraTip. The id is what must exist in the layout, so renaming
    // a field means editing the left side and the quoted text, not the id.
    target.sp_province = Utils.findRequiredViewAsType(source, R.id.province, "field 'sp_province'", DropdownSpinner.class);
    target.sp_city = Utils.findRequiredViewAsType(source, R.id.city, "field 'sp_city'", DropdownSpinner.class);
    target.areaTip = Utils.findRequiredViewAsType(source, R.id.aeraTip, "field 'areaTip'", TextView.class);
    target.acceptEDMCheckBox = Utils.findRequiredViewAsType(source, R.id.acceptEDMCheckBox, "field 'acceptEDMCheckBox'", CheckBox.class);
    target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'mScrollView'", ScrollView.class);
    target.mIvPhoneIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_phone_is_check, "field 'mIvPhoneIsCheck'", ImageView.class);
    target.mEmailValid = Utils.findRequiredViewAsType(source, R.id.emailValid, "field 'mEmailValid'", ImageView.class);
    target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
    target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
  }

  /**
   * Reads target into a local and clears the member first, so a second call hits the
   * IllegalStateException. It then nulls every view field so the fragment no longer holds views of
   * a destroyed layout. This list must match the constructor one for one, because a field bound
   * there but not cleared here would keep its view alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalAuthBasicInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.individual_basic_back = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.realName = null;
    target.realNameTip = null;
    target.realNameEn = null;
    target.realNameEnTip = null;
    target.contactEmail = null;
    target.contactEmailTip = null;
    target.contactPhoneInput = null;
    target.contactPhoneTip = null;
    target.smsAuthCodeLayout = null;
    target.emailAuthCodeLayout = null;
    target.ctfCode = null;
    target.ctfCodeTip = null;
    target.contactQQ = null;
    target.contactQQTip = null;
    target.address = null;
    target.remark = null;
    target.addressTip = null;
    target.sp_province = null;
    target.sp_city = null;
    target.areaTip = null;
    target.acceptEDMCheckBox = null;
    target.mWaitLayout = null;
    target.mScrollView = null;
    target.mIvPhoneIsCheck = null;
    target.mEmailValid = null;
    target.imageCancle = null;
    target.modificationComments = null;
    target.llModify = null;
  }
}
