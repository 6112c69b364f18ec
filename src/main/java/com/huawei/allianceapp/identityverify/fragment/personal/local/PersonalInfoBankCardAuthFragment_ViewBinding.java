/*
 * Looks up seventeen views under source by resource id, casts each one to the widget class shown,
 * and stores it in a field of PersonalInfoBankCardAuthFragment. The constructor must run on the UI
 * thread after the layout is inflated. Every lookup is required: a missing id or a view of another
 * class throws at once instead of leaving a field null. unbind() clears the stored fragment and
 * then nulls the same seventeen fields. After that the fragment must not read them, and a second
 * unbind() throws.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.local;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.VerificationCodeLayout;

public class PersonalInfoBankCardAuthFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind(). Once it is null, the binding counts as
     * cleared.
     */
    public PersonalInfoBankCardAuthFragment fragment;

    @UiThread
    public PersonalInfoBankCardAuthFragment_ViewBinding(PersonalInfoBankCardAuthFragment fragment, View source) {
        // This is stored before any lookup, and fragment must be non-null because the next line
        // writes to it.
        this.fragment = fragment;
        fragment.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        fragment.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        fragment.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
        fragment.realNameTip = Utils.findRequiredViewAsType(source, R.id.realNameTip, "field 'realNameTip'", TextView.class);
        fragment.ctfCode = Utils.findRequiredViewAsType(source, R.id.ctfCode, "field 'ctfCode'", EditText.class);
        fragment.ctfCodeTip = Utils.findRequiredViewAsType(source, R.id.ctfCodeTip, "field 'ctfCodeTip'", TextView.class);
        fragment.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bankCardNum, "field 'bankCardNum'", EditText.class);
        fragment.bankCardNumTip = Utils.findRequiredViewAsType(source, R.id.bankCardNumTip, "field 'bankCardNumTip'", TextView.class);
        fragment.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
        fragment.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        // The expected class is VerificationCodeLayout, so the view with this id must be that
        // widget or a subclass of it, or the cast fails.
        fragment.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
        fragment.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        // The field name and the id differ from here on: scrollView comes from
        // personal_auth_scrollview and mWaitLayout from waitLayout. Keep both sides in step when
        // renaming.
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'scrollView'", ScrollView.class);
        fragment.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
        fragment.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        fragment.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        fragment.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local so the fields can still be cleared after the shared
        // reference is nulled.
        PersonalInfoBankCardAuthFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        // Every field assigned in the constructor is nulled here. A view added to one list must be
        // added to the other, or the fragment keeps a reference to the old view tree after
        // unbind().
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.realName = null;
        target.realNameTip = null;
        target.ctfCode = null;
        target.ctfCodeTip = null;
        target.bankCardNum = null;
        target.bankCardNumTip = null;
        target.contactPhoneInput = null;
        target.contactPhoneTip = null;
        target.smsAuthCodeLayout = null;
        target.nextBtn = null;
        target.scrollView = null;
        target.rlModify = null;
        target.modificationComments = null;
        target.imageCancle = null;
        target.mWaitLayout = null;
    }
}
