/*
 * Attaches 27 views from an inflated layout to fields of a PersonalInfoPerfectAuthFragment and
 * later detaches them. The constructor looks up each view in the source view by resource id, casts
 * it and stores it on the fragment. unbind must be called at most once per instance: it clears the
 * stored fragment reference first and then sets to null every field the constructor assigned, in
 * the same order.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;
import com.huawei.allianceapp.ui.widget.VerificationCodeLayout;

public class PersonalInfoPerfectAuthFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields receive the views; unbind sets it to null, and that null is what marks
     * this binding as already cleared.
     */
    public PersonalInfoPerfectAuthFragment fragment;

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an
     * IllegalStateException naming the quoted field when the id is missing from source or the view
     * is of another type, so one bad layout entry stops the whole binding.
     */
    @UiThread
    public PersonalInfoPerfectAuthFragment_ViewBinding(PersonalInfoPerfectAuthFragment fragment, View source) {
        this.fragment = fragment;
        fragment.backButton = Utils.findRequiredViewAsType(source, R.id.individual_basic_back_button, "field 'backButton'", ImageView.class);
        fragment.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
        fragment.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);
        fragment.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        fragment.ctfCode = Utils.findRequiredViewAsType(source, R.id.ctfCode, "field 'ctfCode'", EditText.class);
        fragment.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bankCardNum, "field 'bankCardNum'", EditText.class);
        fragment.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
        fragment.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        fragment.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
        // The field name and the id differ here: mIvPhoneIsCheck is read from iv_phone_is_check,
        // just as sp_province and sp_city below come from the province and city ids.
        fragment.mIvPhoneIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_phone_is_check, "field 'mIvPhoneIsCheck'", ImageView.class);
        fragment.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", EditText.class);
        fragment.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
        fragment.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", VerificationCodeLayout.class);
        fragment.sp_province = Utils.findRequiredViewAsType(source, R.id.province, "field 'sp_province'", DropdownSpinner.class);
        fragment.sp_city = Utils.findRequiredViewAsType(source, R.id.city, "field 'sp_city'", DropdownSpinner.class);
        fragment.aeraTip = Utils.findRequiredViewAsType(source, R.id.aeraTip, "field 'aeraTip'", TextView.class);
        fragment.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        fragment.addressTip = Utils.findRequiredViewAsType(source, R.id.addressTip, "field 'addressTip'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.contactQQ = Utils.findRequiredViewAsType(source, R.id.contactQQ, "field 'contactQQ'", EditText.class);
        fragment.contactQQTip = Utils.findRequiredViewAsType(source, R.id.contactQQTip, "field 'contactQQTip'", TextView.class);
        fragment.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
        fragment.acceptEDMCheckBox = Utils.findRequiredViewAsType(source, R.id.acceptEDMCheckBox, "field 'acceptEDMCheckBox'", CheckBox.class);
        fragment.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        // The scroll view comes from the personal_auth_scrollview id; the wait layout on the line
        // above and this view are the only non-input views besides the buttons and tips.
        fragment.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'mScrollView'", ScrollView.class);
        fragment.contactOtherInput = Utils.findRequiredViewAsType(source, R.id.contactOtherInput, "field 'contactOtherInput'", EditText.class);
        fragment.contactchannelTip = Utils.findRequiredViewAsType(source, R.id.contactchannelTip, "field 'contactchannelTip'", TextView.class);
    }

    /**
     * CallSuper means an override must still call this method so that the null check and the field
     * clearing keep running.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first so that the field can be cleared before the
        // fragment's views are released.
        PersonalInfoPerfectAuthFragment target = this.fragment;
        // A second call finds the reference already null and throws instead of silently clearing
        // nothing.
        if (this.fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so that the binding counts as released even if one of the
        // assignments below were to fail.
        this.fragment = null;

        target.backButton = null;
        target.previousBtn = null;
        target.nextBtn = null;
        target.realName = null;
        target.ctfCode = null;
        target.bankCardNum = null;
        target.contactPhoneInput = null;
        target.contactPhoneTip = null;
        target.smsAuthCodeLayout = null;
        target.mIvPhoneIsCheck = null;
        target.contactEmail = null;
        target.contactEmailTip = null;
        target.emailAuthCodeLayout = null;
        target.sp_province = null;
        target.sp_city = null;
        target.aeraTip = null;
        target.address = null;
        target.addressTip = null;
        target.recyclerView = null;
        target.contactQQ = null;
        target.contactQQTip = null;
        target.remark = null;
        target.acceptEDMCheckBox = null;
        target.mWaitLayout = null;
        target.mScrollView = null;
        target.contactOtherInput = null;
        target.contactchannelTip = null;
    }
}
