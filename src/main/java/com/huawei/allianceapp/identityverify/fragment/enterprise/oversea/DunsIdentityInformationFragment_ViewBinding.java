/*
 * Connects the identity-form views of an inflated layout to the fields of a
 * DunsIdentityInformationFragment, and later disconnects them. The constructor looks up 25 views
 * by resource id under the root view, casts each to the requested class and stores it in a
 * fragment field. unbind sets every one of those fields back to null and clears target.
 * Construction must come first, and unbind may be called only once; a second call throws
 * IllegalStateException.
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

public class DunsIdentityInformationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views. It is set until unbind, and null afterwards marks the bindings
     * as cleared.
     */
    public DunsIdentityInformationFragment target;

    /**
     * Call this after the layout is inflated into source. Each findRequiredViewAsType throws
     * IllegalStateException quoting the field description if the id is absent or the view is not
     * of the given class. Lookups run in order, so a failure leaves the earlier fields assigned.
     */
    @UiThread
    public DunsIdentityInformationFragment_ViewBinding(DunsIdentityInformationFragment target, View source) {
        this.target = target;

        // The back-button id enterprise_basic_back_button is stored here as
        // enterpriseBasicBackButton.
        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactEnglishName = Utils.findRequiredViewAsType(source, R.id.contactEnglishName, "field 'contactEnglishName'", EditText.class);
        target.contactEnglishNameTip = Utils.findRequiredViewAsType(source, R.id.contactEnglishNameTip, "field 'contactEnglishNameTip'", TextView.class);
        // The contactDuns input and its contactDunsTip are bound under matching ids, and the icon
        // for the entry is bound later as imageDuns.
        target.contactDuns = Utils.findRequiredViewAsType(source, R.id.contactDuns, "field 'contactDuns'", EditText.class);
        target.contactDunsTip = Utils.findRequiredViewAsType(source, R.id.contactDunsTip, "field 'contactDunsTip'", TextView.class);
        // State and town use the app's DropSelectSpinner, so the layout must declare that class
        // for these ids.
        target.contactState = Utils.findRequiredViewAsType(source, R.id.contactState, "field 'contactState'", DropSelectSpinner.class);
        target.contactStateTip = Utils.findRequiredViewAsType(source, R.id.contactStateTip, "field 'contactStateTip'", TextView.class);
        target.contactTown = Utils.findRequiredViewAsType(source, R.id.contactTown, "field 'contactTown'", DropSelectSpinner.class);
        target.contactTownTip = Utils.findRequiredViewAsType(source, R.id.contactTownTip, "field 'contactTownTip'", TextView.class);
        target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contactAddress, "field 'contactAddress'", EditText.class);
        target.contactAddressTip = Utils.findRequiredViewAsType(source, R.id.contactAddressTip, "field 'contactAddressTip'", TextView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
        target.contactPhoneTip = Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        target.imageDuns = Utils.findRequiredViewAsType(source, R.id.imageDuns, "field 'imageDuns'", ImageView.class);
        // contactCountry is an EditText and countryCode is a TextView; they are separate views.
        target.contactCountry = Utils.findRequiredViewAsType(source, R.id.contactCountry, "field 'contactCountry'", EditText.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
        // waitLayout is held as mWaitLayout, and personal_auth_scrollview as mScrollView.
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.personal_auth_scrollview, "field 'mScrollView'", ScrollView.class);
        // The ids image_cancle, modification_comments and rl_modify are stored in fields spelled
        // the same way.
        target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Uses a local reference, because this.target is set to null before the fields are reset.
        DunsIdentityInformationFragment target = this.target;
        // Once unbind has run, target is null, so repeating the call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets all 25 fields the constructor assigned. Each field bound above needs a line here,
        // or the fragment keeps that view after unbind.
        target.enterpriseBasicBackButton = null;
        target.nextBtn = null;
        target.cancelBtn = null;
        target.contactName = null;
        target.contactNameTip = null;
        target.contactEnglishName = null;
        target.contactEnglishNameTip = null;
        target.contactDuns = null;
        target.contactDunsTip = null;
        target.contactState = null;
        target.contactStateTip = null;
        target.contactTown = null;
        target.contactTownTip = null;
        target.contactAddress = null;
        target.contactAddressTip = null;
        target.contactPhone = null;
        target.contactPhoneTip = null;
        target.imageDuns = null;
        target.contactCountry = null;
        target.countryCode = null;
        target.mWaitLayout = null;
        target.mScrollView = null;
        target.imageCancle = null;
        target.modificationComments = null;
        target.rlModify = null;
    }
}
