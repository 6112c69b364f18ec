/*
 * Finds twenty-two views in the layout rooted at source, casts each one to its declared widget
 * class, and assigns it to a field of PersonalInfoPerfectAuthFragment. unbind() then releases all
 * of them. The constructor must run on the UI thread with an inflated layout. Any missing id or
 * mismatched class throws at once, so a live binding never holds a null view. unbind() clears the
 * stored fragment before the fields, which makes a repeated call fail with IllegalStateException.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

public class PersonalInfoPerfectAuthFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(). A null value means the binding has already
     * been cleared.
     */
    public PersonalInfoPerfectAuthFragment fragment;

    @UiThread
    public PersonalInfoPerfectAuthFragment_ViewBinding(PersonalInfoPerfectAuthFragment fragment, View source) {
        // Stored before the lookups. fragment must be non-null, since every following line writes
        // one of its fields.
        this.fragment = fragment;
        fragment.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        fragment.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        // realName, ctfCode and bankCardNum are bound without matching tip views in this layout.
        // Only the phone, email, area, address and contact-channel inputs get a tip TextView here.
        fragment.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        fragment.ctfCode = Utils.findRequiredViewAsType(source, R.id.ctfCode, "field 'ctfCode'", EditText.class);
        fragment.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bankCardNum, "field 'bankCardNum'", EditText.class);
        fragment.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
        fragment.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        fragment.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
        // The field name carries an m prefix but the id does not (mIvPhoneIsCheck from
        // iv_phone_is_check). The quoted description must match the field for the error message to
        // name it correctly.
        fragment.mIvPhoneIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_phone_is_check, "field 'mIvPhoneIsCheck'", ImageView.class);
        // This binds the contactEmail id, not contactEmailInput, so this fragment's layout must
        // use that id for the email box.
        fragment.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", EditText.class);
        fragment.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
        fragment.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", VerificationCodeLayout.class);
        fragment.mIvEmailIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_email_is_check, "field 'mIvEmailIsCheck'", ImageView.class);
        fragment.areaInput = Utils.findRequiredViewAsType(source, R.id.areaInput, "field 'areaInput'", TextView.class);
        fragment.areaTip = Utils.findRequiredViewAsType(source, R.id.areaTip, "field 'areaTip'", TextView.class);
        fragment.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        fragment.addressTip = Utils.findRequiredViewAsType(source, R.id.addressTip, "field 'addressTip'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.contactOtherInput = Utils.findRequiredViewAsType(source, R.id.contactOtherInput, "field 'contactOtherInput'", EditText.class);
        fragment.contactchannelTip = Utils.findRequiredViewAsType(source, R.id.contactchannelTip, "field 'contactchannelTip'", TextView.class);
        // The button is bound from the submit id rather than nextBtn, so the layout has to define
        // submit.
        fragment.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        fragment.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // This local keeps the fragment reachable for the clearing below once the shared reference
        // is null.
        PersonalInfoPerfectAuthFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        // The twenty-two fields are nulled in constructor order. A view bound above but not
        // cleared here would keep the old view tree reachable from the fragment.
        target.actionbarBack = null;
        target.actionbarTitle = null;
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
        target.mIvEmailIsCheck = null;
        target.areaInput = null;
        target.areaTip = null;
        target.address = null;
        target.addressTip = null;
        target.recyclerView = null;
        target.contactOtherInput = null;
        target.contactchannelTip = null;
        target.submit = null;
        target.mWaitLayout = null;
    }
}
