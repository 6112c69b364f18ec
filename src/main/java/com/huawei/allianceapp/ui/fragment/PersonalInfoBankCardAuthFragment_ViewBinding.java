/*
 * Connects a PersonalInfoBankCardAuthFragment to its inflated layout through ButterKnife. The
 * constructor finds each required view by id in the root view and assigns it, cast to its widget
 * type, to the fragment field named in the quote. unbind() clears the same fields afterwards.
 * ButterKnife.bind in the fragment's onCreateView constructs this class, and unbind must run at
 * most once per binding.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.VerificationCodeLayout;

public class PersonalInfoBankCardAuthFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It is nulled by unbind(), which treats null as already unbound.
   */
  public PersonalInfoBankCardAuthFragment target;

  /**
   * Each lookup fails with an error quoting the field name when the id is absent or the view has
   * another type. The fragment layout must therefore contain every id listed here, including
   * authCodeButton and authCodeInput, which are bound as separate fields next to
   * smsAuthCodeLayout.
   */
  @UiThread
  public PersonalInfoBankCardAuthFragment_ViewBinding(PersonalInfoBankCardAuthFragment target,
      View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.individual_basic_back_button, "field 'backButton'", ImageView.class);
    target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.realNameTip = Utils.findRequiredViewAsType(source, R.id.realNameTip, "field 'realNameTip'", TextView.class);
    target.ctfCode = Utils.findRequiredViewAsType(source, R.id.ctfCode, "field 'ctfCode'", EditText.class);
    target.ctfCodeTip = Utils.findRequiredViewAsType(source, R.id.ctfCodeTip, "field 'ctfCodeTip'", TextView.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bankCardNum, "field 'bankCardNum'", EditText.class);
    target.bankCardNumTip = Utils.findRequiredViewAsType(source, R.id.bankCardNumTip, "field 'bankCardNumTip'", TextView.class);
    target.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
    target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
    target.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
    target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
    target.smsAuthCodeButton = Utils.findRequiredViewAsType(source, R.id.authCodeButton, "field 'smsAuthCodeButton'", TextView.class);
    target.smsAuthCodeInput = Utils.findRequiredViewAsType(source, R.id.authCodeInput, "field 'smsAuthCodeInput'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
    target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
  }

  /**
   * Clears the target first so a second call throws IllegalStateException, then nulls each field
   * set in the constructor. The two lists must stay in step, or a view of the destroyed layout
   * stays referenced from the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoBankCardAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.realName = null;
    target.realNameTip = null;
    target.ctfCode = null;
    target.ctfCodeTip = null;
    target.bankCardNum = null;
    target.bankCardNumTip = null;
    target.contactPhoneInput = null;
    target.contactPhoneTip = null;
    target.smsAuthCodeLayout = null;
    target.mWaitLayout = null;
    target.smsAuthCodeButton = null;
    target.smsAuthCodeInput = null;
    target.btnNext = null;
    target.llModify = null;
    target.modificationComments = null;
    target.imageCancle = null;
  }
}
