/*
 * Wires the views of the personal overseas basic-info form into the fields of a
 * PersonalOverseasAuthBasicInfoFragment, and later releases them. The constructor looks up each
 * view by resource id inside the given source view. It assigns each one straight to the matching
 * public field on the target, so the fragment can use those fields only after construction. unbind
 * reverses this by dropping the stored target and nulling every field it set. It may run once per
 * binding, because a second call finds the target already gone and throws.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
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
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;
import com.huawei.allianceapp.ui.widget.EmailAuthCodeLayout;

public class PersonalOverseasAuthBasicInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the same fragment. It is set to null on the first unbind, which is
     * what lets a repeated unbind be detected.
     */
    public PersonalOverseasAuthBasicInfoFragment target;

    /**
     * Must run on the UI thread. Every lookup is required: Butter Knife's findRequiredViewAsType
     * throws IllegalStateException, quoting the given field description, when the id is absent
     * from source. Each view is also cast to the stated class, so a layout change that removes or
     * retypes one of these views fails here rather than later.
     */
    @UiThread
    public PersonalOverseasAuthBasicInfoFragment_ViewBinding(PersonalOverseasAuthBasicInfoFragment target,
                                                             View source) {
        this.target = target;

        // The back button field is filled from the id individual_basic_back_button, whose name
        // differs from the field name; keep both in step when either is renamed.
        target.individual_basic_back = Utils.findRequiredViewAsType(source, R.id.individual_basic_back_button, "field 'individual_basic_back'", ImageView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactCountry = Utils.findRequiredViewAsType(source, R.id.contactCountry, "field 'contactCountry'", EditText.class);
        // contactState and contactTown are DropSelectSpinner widgets rather than text fields, so
        // the fragment reads their values as selected items rather than typed text.
        target.contactState = Utils.findRequiredViewAsType(source, R.id.contactState, "field 'contactState'", DropSelectSpinner.class);
        target.contactStateTip = Utils.findRequiredViewAsType(source, R.id.contactStateTip, "field 'contactStateTip'", TextView.class);
        target.contactTown = Utils.findRequiredViewAsType(source, R.id.contactTown, "field 'contactTown'", DropSelectSpinner.class);
        target.contactTownTip = Utils.findRequiredViewAsType(source, R.id.contactTownTip, "field 'contactTownTip'", TextView.class);
        target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contactAddress, "field 'contactAddress'", EditText.class);
        target.contactAddressTip = Utils.findRequiredViewAsType(source, R.id.contactAddressTip, "field 'contactAddressTip'", TextView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
        target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", EditText.class);
        target.contactEmailTip = Utils.findRequiredViewAsType(source, R.id.contactEmailTip, "field 'contactEmailTip'", TextView.class);
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", EmailAuthCodeLayout.class);
        // mWaitLayout and mScrollView take the ids waitLayout and personal_auth_scrollview, which
        // again do not match the field names.
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'mScrollView'", ScrollView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
        target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local, checked, and the stored reference is cleared before any
        // field is nulled, so every call after the first throws IllegalStateException.
        PersonalOverseasAuthBasicInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the fragment keeps no view
        // references after release; a field added to the constructor needs a matching line here.
        target.individual_basic_back = null;
        target.cancelBtn = null;
        target.nextBtn = null;
        target.contactName = null;
        target.contactNameTip = null;
        target.contactCountry = null;
        target.contactState = null;
        target.contactStateTip = null;
        target.contactTown = null;
        target.contactTownTip = null;
        target.contactAddress = null;
        target.contactAddressTip = null;
        target.contactPhone = null;
        target.contactPhoneTip = null;
        target.contactEmail = null;
        target.contactEmailTip = null;
        target.emailAuthCodeLayout = null;
        target.mWaitLayout = null;
        target.mScrollView = null;
        target.countryCode = null;
        target.imageCancle = null;
        target.modificationComments = null;
        target.llModify = null;
    }
}
