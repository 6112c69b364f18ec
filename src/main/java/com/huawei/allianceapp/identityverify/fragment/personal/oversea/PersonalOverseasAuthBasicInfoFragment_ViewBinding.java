/*
 * Looks up the views of the personal overseas basic-info form inside a given root view, stores
 * them in the target fragment's fields, and clears those fields again on unbind. The constructor
 * does every lookup at once, so the layout passed as source must contain each listed ID with a
 * matching view class, or construction fails with an exception. A binding serves one target: after
 * unbind releases it, a second unbind throws instead of clearing anything.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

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
import com.huawei.allianceapp.identityverify.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;

public class PersonalOverseasAuthBasicInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound. The constructor sets it and unbind resets it to null, which
     * is how a repeated unbind call is detected.
     */
    public PersonalOverseasAuthBasicInfoFragment target;

    /**
     * The annotation asks for this to run on the UI thread. Each findRequiredViewAsType call finds
     * an ID in source and casts the view to the given class. The quoted field text only feeds the
     * exception message when the view is absent or of another type. When one lookup throws, the
     * lines after it never run, but fields set before it stay assigned.
     */
    @UiThread
    public PersonalOverseasAuthBasicInfoFragment_ViewBinding(PersonalOverseasAuthBasicInfoFragment target, View source) {
        this.target = target;

        target.individualBasicBack = Utils.findRequiredViewAsType(source, R.id.individual_basic_back_button, "field 'individualBasicBack'", ImageView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactCountry = Utils.findRequiredViewAsType(source, R.id.contactCountry, "field 'contactCountry'", EditText.class);
        // State and town are bound as DropSelectSpinner, not as EditText like the country field.
        // The layout must declare those IDs with that widget class, or the type check throws.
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
        // The email code widget is a custom layout class, so the view under this ID must be an
        // EmailAuthCodeLayout or a subclass of it.
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'",
                EmailAuthCodeLayout.class);
        // From here the field names and resource IDs differ: mWaitLayout uses waitLayout and
        // mScrollView uses personal_auth_scrollview. Renaming either side must be matched in this
        // call and in its description text.
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'mScrollView'", ScrollView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
        target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    }

    /**
     * Releases the view references. Because of CallSuper, an override of this method must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local first, so the views can still be nulled out after
        // this.target is reset.
        PersonalOverseasAuthBasicInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Resetting before clearing the fields means a second unbind meets the null check above
        // and throws IllegalStateException instead of running twice.
        this.target = null;

        // Nulls every field the constructor set, so the fragment no longer references views of the
        // released layout. A binding added above needs a matching line here.
        target.individualBasicBack = null;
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
        target.rlModify = null;
    }
}
