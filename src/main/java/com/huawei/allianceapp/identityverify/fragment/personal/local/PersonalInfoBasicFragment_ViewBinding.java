/*
 * Binds twenty-five views from the layout under source onto fields of PersonalInfoBasicFragment,
 * then clears them in unbind(). The views are editable inputs with paired tip text views, two
 * VerificationCodeLayout widgets, two check images, a RecyclerView and the action bar controls.
 * Call the constructor on the UI thread once the layout exists. Each lookup throws if its id is
 * absent or its class doesn't match. unbind() first nulls the stored fragment and then every field
 * it set. A second call throws instead of repeating the work.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

public class PersonalInfoBasicFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(). The double-unbind check relies on that.
     */
    public PersonalInfoBasicFragment fragment;

    @UiThread
    public PersonalInfoBasicFragment_ViewBinding(PersonalInfoBasicFragment fragment, View source) {
        this.fragment = fragment;
        // The actionbar_back_iv and actionbar_title_tv ids are also looked up by the other
        // personal-info bindings. Each of those fragments' layouts must therefore contain both
        // views.
        fragment.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        fragment.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        fragment.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        fragment.realNameTip = Utils.findRequiredViewAsType(source, R.id.realNameTip, "field 'realNameTip'", TextView.class);
        fragment.ctfCode = Utils.findRequiredViewAsType(source, R.id.ctfCode, "field 'ctfCode'", EditText.class);
        fragment.ctfCodeTip = Utils.findRequiredViewAsType(source, R.id.ctfCodeTip, "field 'ctfCodeTip'", TextView.class);
        fragment.contactEmailInput = Utils.findRequiredViewAsType(source, R.id.contactEmailInput, "field 'contactEmailInput'", EditText.class);
        fragment.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
        // The email and SMS code widgets share the VerificationCodeLayout class but need distinct
        // ids. If both used one id, the two fields would point at the same view.
        fragment.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", VerificationCodeLayout.class);
        fragment.ivEmailIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_email_is_check, "field 'ivEmailIsCheck'", ImageView.class);
        fragment.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
        fragment.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        fragment.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
        fragment.ivPhoneIsCheck = Utils.findRequiredViewAsType(source, R.id.iv_phone_is_check, "field 'ivPhoneIsCheck'", ImageView.class);
        // areaInput is typed as TextView rather than EditText. The layout may still use an
        // EditText here, because EditText extends TextView and so passes the cast.
        fragment.areaInput = Utils.findRequiredViewAsType(source, R.id.areaInput, "field 'areaInput'", TextView.class);
        fragment.areaTip = Utils.findRequiredViewAsType(source, R.id.areaTip, "field 'areaTip'", TextView.class);
        fragment.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        fragment.addressTip = Utils.findRequiredViewAsType(source, R.id.addressTip, "field 'addressTip'", TextView.class);
        // The cast targets the androidx RecyclerView named in the imports, so the layout has to
        // declare that class or a subclass of it.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.contactOtherInput = Utils.findRequiredViewAsType(source, R.id.contactOtherInput, "field 'contactOtherInput'", EditText.class);
        fragment.contactchannelTip = Utils.findRequiredViewAsType(source, R.id.contactchannelTip, "field 'contactchannelTip'", TextView.class);
        fragment.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        fragment.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        fragment.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        // If any lookup throws partway through, the fields assigned before it stay set and
        // this.fragment is already stored.
        fragment.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the fragment reachable for the clearing below after the shared
        // field is nulled.
        PersonalInfoBasicFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        // These are the same twenty-five fields as the constructor, nulled in the same order. Keep
        // both lists matching so that no view outlives the binding.
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.realName = null;
        target.realNameTip = null;
        target.ctfCode = null;
        target.ctfCodeTip = null;
        target.contactEmailInput = null;
        target.contactEmailTip = null;
        target.emailAuthCodeLayout = null;
        target.ivEmailIsCheck = null;
        target.contactPhoneInput = null;
        target.contactPhoneTip = null;
        target.smsAuthCodeLayout = null;
        target.ivPhoneIsCheck = null;
        target.areaInput = null;
        target.areaTip = null;
        target.address = null;
        target.addressTip = null;
        target.recyclerView = null;
        target.contactOtherInput = null;
        target.contactchannelTip = null;
        target.nextBtn = null;
        target.imageCancle = null;
        target.modificationComments = null;
        target.rlModify = null;
    }
}
