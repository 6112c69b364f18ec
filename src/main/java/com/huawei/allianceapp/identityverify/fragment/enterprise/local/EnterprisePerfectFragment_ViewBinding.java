/*
 * Connects the views of an inflated layout to the fields of an EnterprisePerfectFragment, and
 * later disconnects them. The constructor looks up each view by resource id under the given root
 * view and stores it, with its type, in the matching fragment field. unbind reverses this by
 * setting every one of those fields to null. The two calls must come in that order. unbind may run
 * only once per binding, because a null target is what marks a binding as already cleared.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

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

public class EnterprisePerfectFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled in. It stays set until unbind, and a null value here means
     * the bindings were already cleared.
     */
    public EnterprisePerfectFragment target;

    /**
     * Call this only after the layout holding all 21 ids has been inflated into source. Butter
     * Knife's findRequiredViewAsType throws IllegalStateException, quoting the field description,
     * if an id is absent or its view is not of the requested class.
     */
    @UiThread
    public EnterprisePerfectFragment_ViewBinding(EnterprisePerfectFragment target, View source) {
        this.target = target;

        target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        // Each contact entry has an EditText for input and a TextView tip next to it. The icons
        // for the same entries are bound further down under the shorter names.
        target.contactNameInput = Utils.findRequiredViewAsType(source, R.id.contactNameInput, "field 'contactNameInput'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactCtfCodeInput = Utils.findRequiredViewAsType(source, R.id.contactCtfCodeInput, "field 'contactCtfCodeInput'", EditText.class);
        target.contactCtfCodeTip = Utils.findRequiredViewAsType(source, R.id.contactCtfCodeTip, "field 'contactCtfCodeTip'", TextView.class);
        target.contactPhoneInput = Utils.findRequiredViewAsType(source, R.id.contactPhoneInput, "field 'contactPhoneInput'", EditText.class);
        target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        target.smsAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.smsAuthCodeLayout, "field 'smsAuthCodeLayout'", VerificationCodeLayout.class);
        target.contactEmailInput = Utils.findRequiredViewAsType(source, R.id.contactEmailInput, "field 'contactEmailInput'", EditText.class);
        target.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", VerificationCodeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.contactOtherInput = Utils.findRequiredViewAsType(source, R.id.contactOtherInput, "field 'contactOtherInput'", EditText.class);
        target.contactchannelTip = Utils.findRequiredViewAsType(source, R.id.contactchannelTip, "field 'contactchannelTip'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        // Here R.id.contactName is looked up as an ImageView, while the editable name is held in
        // contactNameInput.
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", ImageView.class);
        target.contactCtfCode = Utils.findRequiredViewAsType(source, R.id.contactCtfCode, "field 'contactCtfCode'", ImageView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", ImageView.class);
        target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", ImageView.class);
        // Fields are assigned one at a time, so if a later lookup throws, the fields set before it
        // keep their views.
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local, so the method can keep using the fragment after
        // this.target is cleared.
        EnterprisePerfectFragment target = this.target;
        // The first unbind leaves this.target null, so a second call throws here instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets the same 21 fields the constructor filled back to null, so the fragment no longer
        // references views of the old layout. Any field added to the constructor needs a matching
        // line here.
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.contactNameInput = null;
        target.contactNameTip = null;
        target.contactCtfCodeInput = null;
        target.contactCtfCodeTip = null;
        target.contactPhoneInput = null;
        target.contactPhoneTip = null;
        target.smsAuthCodeLayout = null;
        target.contactEmailInput = null;
        target.contactEmailTip = null;
        target.emailAuthCodeLayout = null;
        target.recyclerView = null;
        target.contactOtherInput = null;
        target.contactchannelTip = null;
        target.submit = null;
        target.contactName = null;
        target.contactCtfCode = null;
        target.contactPhone = null;
        target.contactEmail = null;
        target.mWaitLayout = null;
    }
}
