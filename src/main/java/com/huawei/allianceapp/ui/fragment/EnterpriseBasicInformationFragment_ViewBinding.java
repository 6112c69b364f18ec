/*
 * Connects each view field of EnterpriseBasicInformationFragment to the widget with the matching
 * id in the fragment's inflated layout, and detaches them again later. The constructor does every
 * lookup at once against the root view passed in, so each listed id must exist in that layout with
 * a compatible widget type, or ButterKnife's lookup throws and the page cannot be shown. The
 * fragment is held in target between the two calls. unbind clears that reference first and then
 * sets each bound field to null, so it may run only once per binding. The constructor list and the
 * unbind list must stay in step when a view field is added or removed.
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

/**
 * 企业实名认证
 *
 */

public class EnterpriseBasicInformationFragment_ViewBinding implements Unbinder {

    // 控件绑定实体类
    public EnterpriseBasicInformationFragment target;

    /**
     * Runs on the UI thread while the fragment's view is being set up, and source is the root of
     * the inflated layout that each lookup searches beneath. The quoted third argument of each
     * lookup only names the field in the exception raised when the id is absent or the view is of
     * another type, so it should follow a field rename.
     */
    @UiThread
    public EnterpriseBasicInformationFragment_ViewBinding(EnterpriseBasicInformationFragment target, View source) {
        this.target = target;

        // The province and city pickers use the custom DropdownSpinner widget, so the layout must
        // declare these ids with that class or a subclass of it.
        target.sp_province = Utils.findRequiredViewAsType(source, R.id.province, "field 'sp_province'", DropdownSpinner.class);
        target.sp_city = Utils.findRequiredViewAsType(source, R.id.city, "field 'sp_city'", DropdownSpinner.class);
        // The previous and next controls are LinearLayout containers rather than buttons, so any
        // click handling has to be attached to the containers themselves.
        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
        target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);
        target.enterpriseNameInput = Utils.findRequiredViewAsType(source, R.id.enterpriseNameInput, "field 'enterpriseNameInput'", EditText.class);
        // The field enterpriseNameEn is bound from the id enterpriseNameEnInput; the id written
        // here, not the field name, decides which view is found.
        target.enterpriseNameEn = Utils.findRequiredViewAsType(source, R.id.enterpriseNameEnInput, "field 'enterpriseNameEn'", EditText.class);
        target.enterpriseNameEnTip = Utils.findRequiredViewAsType(source, R.id.enterpriseNameEnTip, "field 'enterpriseNameEnTip'", TextView.class);
        target.businessLicenseLabelRequired = Utils.findRequiredViewAsType(source, R.id.businessLicenseLabelRequired, "field 'businessLicenseLabelRequired'", TextView.class);
        target.businessLicenseLabelTitle = Utils.findRequiredViewAsType(source, R.id.businessLicenseLabelTitle, "field 'businessLicenseLabelTitle'", TextView.class);
        target.businessLicenseLabelInput = Utils.findRequiredViewAsType(source, R.id.businessLicenseLabelInput, "field 'businessLicenseLabelInput'", EditText.class);
        target.addressInput = Utils.findRequiredViewAsType(source, R.id.addressInput, "field 'addressInput'", EditText.class);
        target.contactNameInput = Utils.findRequiredViewAsType(source, R.id.contactNameInput, "field 'contactNameInput'", EditText.class);
        target.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
        target.contactEmailInput = Utils.findRequiredViewAsType(source, R.id.contactEmailInput, "field 'contactEmailInput'", EditText.class);
        target.contactQQInput = Utils.findRequiredViewAsType(source, R.id.contactQQInput, "field 'contactQQInput'", EditText.class);
        target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remarkInput, "field 'remarkInput'", EditText.class);
        target.enterpriseNameTip = Utils.findRequiredViewAsType(source, R.id.enterpriseNameTip, "field 'enterpriseNameTip'", TextView.class);
        target.businessLicenseLabelTip = Utils.findRequiredViewAsType(source, R.id.businessLicenseLabelTip, "field 'businessLicenseLabelTip'", TextView.class);
        target.addressTip = Utils.findRequiredViewAsType(source, R.id.addressTip, "field 'addressTip'", TextView.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        target.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
        // areaTip is looked up under the id aeraTip, so renaming the field or the id does not
        // rename the other; both sides must be edited together.
        target.areaTip = Utils.findRequiredViewAsType(source, R.id.aeraTip, "field 'areaTip'", TextView.class);
        // The same AuthCodeLayout class is bound twice, under smsAuthCodeLayout and
        // email_AuthCodeLayout, giving the fragment two independent instances.
        target.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", AuthCodeLayout.class);
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.email_AuthCodeLayout, "field 'emailAuthCodeLayout'", AuthCodeLayout.class);
        // enterpriseBasicInfoTip is bound to the id enteriseBaicInfoTip; the lookup matches the id
        // exactly as written.
        target.enterpriseBasicInfoTip = Utils.findRequiredViewAsType(source, R.id.enteriseBaicInfoTip, "field 'enterpriseBasicInfoTip'", TextView.class);
        target.acceptEDMCheckBox = Utils.findRequiredViewAsType(source, R.id.acceptEDMCheckBox, "field 'acceptEDMCheckBox'", CheckBox.class);
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        target.enterpriseBasicInformation = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_information, "field 'enterpriseBasicInformation'", ScrollView.class);
        // The phone and email check images are found under ids whose names differ from their
        // fields, iv_phone_is_check and emailValid.
        target.mIvPhoneIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_phone_is_check, "field 'mIvPhoneIsCheck'", ImageView.class);
        target.mEmailValid = Utils.findRequiredViewAsType(source, R.id.emailValid, "field 'mEmailValid'", ImageView.class);
        target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
        target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        // The legal man row follows the same input, required mark, title and tip pattern as the
        // business licence row; the certificate code row adds a hint view, so it binds five views
        // instead of four.
        target.legalManInput = Utils.findRequiredViewAsType(source, R.id.legalManInput, "field 'legalManInput'", EditText.class);
        target.legalManRequired = Utils.findRequiredViewAsType(source, R.id.legalManRequired, "field 'legalManRequired'", TextView.class);
        target.legalManTitle = Utils.findRequiredViewAsType(source, R.id.legalManTitle, "field 'legalManTitle'", TextView.class);
        target.legalManTip = Utils.findRequiredViewAsType(source, R.id.legalManTip, "field 'legalManTip'", TextView.class);
        target.legalManCtfCodeInput = Utils.findRequiredViewAsType(source, R.id.legalManCtfCodeInput, "field 'legalManCtfCodeInput'", EditText.class);
        target.legalManCtfCodeRequired = Utils.findRequiredViewAsType(source, R.id.legalManCtfCodeRequired, "field 'legalManCtfCodeRequired'", TextView.class);
        target.legalManCtfCodeTitle = Utils.findRequiredViewAsType(source, R.id.legalManCtfCodeTitle, "field 'legalManCtfCodeTitle'", TextView.class);
        target.legalManCtfCodeTip = Utils.findRequiredViewAsType(source, R.id.legalManCtfCodeTip, "field 'legalManCtfCodeTip'", TextView.class);
        target.legalManCtfCodeHint = Utils.findRequiredViewAsType(source, R.id.legalManCtfCodeHint, "field 'legalManCtfCodeHint'", TextView.class);
    }

    /**
     * Detaches the fragment from its views once they are no longer in use; CallSuper requires any
     * overriding subclass to call this method as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the fragment reachable after the field is cleared; a null field
        // means unbind has already run, so a repeated call throws instead of silently doing
        // nothing.
        EnterpriseBasicInformationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before clearing the fields is what makes any later unbind call
        // fail the check above.
        this.target = null;

        // Each of the 44 fields set in the constructor is reset here, so the fragment stops
        // holding views from the destroyed layout; a field added to the constructor but left out
        // here would keep its old view alive.
        target.sp_province = null;
        target.sp_city = null;
        target.enterpriseBasicBackButton = null;
        target.previousBtn = null;
        target.nextBtn = null;
        target.enterpriseNameInput = null;
        target.enterpriseNameEn = null;
        target.enterpriseNameEnTip = null;
        target.businessLicenseLabelRequired = null;
        target.businessLicenseLabelTitle = null;
        target.businessLicenseLabelInput = null;
        target.addressInput = null;
        target.contactNameInput = null;
        target.contactPhoneInput = null;
        target.contactEmailInput = null;
        target.contactQQInput = null;
        target.remarkInput = null;
        target.enterpriseNameTip = null;
        target.businessLicenseLabelTip = null;
        target.addressTip = null;
        target.contactNameTip = null;
        target.contactPhoneTip = null;
        target.contactEmailTip = null;
        target.areaTip = null;
        target.smsAuthCodeLayout = null;
        target.emailAuthCodeLayout = null;
        target.enterpriseBasicInfoTip = null;
        target.acceptEDMCheckBox = null;
        target.mWaitLayout = null;
        target.enterpriseBasicInformation = null;
        target.mIvPhoneIsCheck = null;
        target.mEmailValid = null;
        target.llModify = null;
        target.imageCancle = null;
        target.modificationComments = null;
        target.legalManInput = null;

        // The legal man fields are cleared last, in the same order in which they were bound.
        target.legalManRequired = null;
        target.legalManTitle = null;
        target.legalManTip = null;
        target.legalManCtfCodeInput = null;
        target.legalManCtfCodeRequired = null;
        target.legalManCtfCodeTitle = null;
        target.legalManCtfCodeTip = null;
        target.legalManCtfCodeHint = null;
    }

}
