/*
 * Connects the identity-form views of an inflated layout to the fields of a
 * BusinessIdentityInformationFragment, and later disconnects them. The constructor looks up 22
 * views by resource id under the root view and stores each in a fragment field. unbind sets every
 * one of those fields back to null and marks the binding as spent by clearing target. The
 * constructor runs first, then unbind once; a repeated unbind throws IllegalStateException.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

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
import com.huawei.allianceapp.ui.widget.DropSelectSpinner;

public class BusinessIdentityInformationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled. It is non-null only between construction and unbind.
     */
    public BusinessIdentityInformationFragment target;

    /**
     * Run after the layout is inflated into source. Each findRequiredViewAsType throws
     * IllegalStateException, quoting the field description, if the id is missing or the view is
     * not of the requested class, and fields assigned before the failure remain set.
     */
    @UiThread
    public BusinessIdentityInformationFragment_ViewBinding(BusinessIdentityInformationFragment target, View source) {
        this.target = target;

        // The id enterprise_basic_back_button is stored in the field backButton; the name differs
        // from the id.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactEnglishName = Utils.findRequiredViewAsType(source, R.id.contactEnglishName, "field 'contactEnglishName'", EditText.class);
        target.contactEnglishNameTip = Utils.findRequiredViewAsType(source, R.id.contactEnglishNameTip, "field 'contactEnglishNameTip'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        // State and town are DropSelectSpinner widgets, not plain text inputs, so the layout must
        // declare that type for these ids.
        target.contactState = Utils.findRequiredViewAsType(source, R.id.contactState, "field 'contactState'", DropSelectSpinner.class);
        target.contactStateTip = Utils.findRequiredViewAsType(source, R.id.contactStateTip, "field 'contactStateTip'", TextView.class);
        target.contactTown = Utils.findRequiredViewAsType(source, R.id.contactTown, "field 'contactTown'", DropSelectSpinner.class);
        target.contactTownTip = Utils.findRequiredViewAsType(source, R.id.contactTownTip, "field 'contactTownTip'", TextView.class);
        target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contactAddress, "field 'contactAddress'", EditText.class);
        target.contactAddressTip = Utils.findRequiredViewAsType(source, R.id.contactAddressTip, "field 'contactAddressTip'", TextView.class);
        // countryCode is a TextView, while the contactCountry bound below is an EditText. The two
        // are separate views.
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
        target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        // The id personal_auth_scrollview is held as mScrollView.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'mScrollView'", ScrollView.class);
        target.contactCountry = Utils.findRequiredViewAsType(source, R.id.contactCountry, "field 'contactCountry'", EditText.class);
        // The last three views come from ids image_cancle, modification_comments and rl_modify.
        // The field names carry the same spelling as the ids.
        target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be reset after this.target is set to null.
        BusinessIdentityInformationFragment target = this.target;
        // After the first unbind target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets all 22 fields the constructor assigned. A field added above needs a matching null
        // line here, or the fragment keeps a reference to that view after unbind.
        target.backButton = null;
        target.contactName = null;
        target.contactNameTip = null;
        target.contactEnglishName = null;
        target.contactEnglishNameTip = null;
        target.nextBtn = null;
        target.cancelBtn = null;
        target.contactState = null;
        target.contactStateTip = null;
        target.contactTown = null;
        target.contactTownTip = null;
        target.contactAddress = null;
        target.contactAddressTip = null;
        target.countryCode = null;
        target.contactPhone = null;
        target.contactPhoneTip = null;
        target.mWaitLayout = null;
        target.mScrollView = null;
        target.contactCountry = null;
        target.imageCancle = null;
        target.modificationComments = null;
        target.rlModify = null;
    }
}
