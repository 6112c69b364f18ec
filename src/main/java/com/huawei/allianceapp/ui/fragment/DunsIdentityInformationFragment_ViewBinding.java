/*
 * Binds ButterKnife-style views: the constructor looks up each view by id in the inflated source
 * and assigns it to the matching public field of the fragment. findRequiredViewAsType fails if a
 * view is missing or of the wrong type, and names the field in the error message. unbind clears
 * the target first and then nulls each of those fields. A second unbind throws.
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

public class DunsIdentityInformationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbind; null means the bindings were already cleared.
     */
    public DunsIdentityInformationFragment target;

    /**
     * Must run on the UI thread. Field names do not always match ids (waitLayout goes to
     * mWaitLayout, personal_auth_scrollview goes to mScrollView), so each lookup is by id and the
     * string is only the error label.
     */
    @UiThread
    public DunsIdentityInformationFragment_ViewBinding(DunsIdentityInformationFragment target, View source) {
        this.target = target;

        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(
                source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
        target.contactNameTip =
                Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactEnglishName = Utils.findRequiredViewAsType(
                source, R.id.contactEnglishName, "field 'contactEnglishName'", EditText.class);
        target.contactEnglishNameTip = Utils.findRequiredViewAsType(
                source, R.id.contactEnglishNameTip, "field 'contactEnglishNameTip'", TextView.class);
        target.contactDuns = Utils.findRequiredViewAsType(source, R.id.contactDuns, "field 'contactDuns'", EditText.class);
        target.contactDunsTip =
                Utils.findRequiredViewAsType(source, R.id.contactDunsTip, "field 'contactDunsTip'", TextView.class);
        // Both spinners are looked up as the custom DropSelectSpinner type that the fragment's
        // listeners and updateItems calls rely on.
        target.contactState = Utils.findRequiredViewAsType(
                source, R.id.contactState, "field 'contactState'", DropSelectSpinner.class);
        target.contactStateTip =
                Utils.findRequiredViewAsType(source, R.id.contactStateTip, "field 'contactStateTip'", TextView.class);
        target.contactTown = Utils.findRequiredViewAsType(
                source, R.id.contactTown, "field 'contactTown'", DropSelectSpinner.class);
        target.contactTownTip =
                Utils.findRequiredViewAsType(source, R.id.contactTownTip, "field 'contactTownTip'", TextView.class);
        target.contactAddress =
                Utils.findRequiredViewAsType(source, R.id.contactAddress, "field 'contactAddress'", EditText.class);
        target.contactAddressTip = Utils.findRequiredViewAsType(
                source, R.id.contactAddressTip, "field 'contactAddressTip'", TextView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
        target.contactPhoneTip =
                Utils.findRequiredViewAsType(source, R.id.contactPhoneTip, "field 'contactPhoneTip'", TextView.class);
        target.imageDuns = Utils.findRequiredViewAsType(source, R.id.imageDuns, "field 'imageDuns'", ImageView.class);
        target.contactCountry =
                Utils.findRequiredViewAsType(source, R.id.contactCountry, "field 'contactCountry'", EditText.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
        // The wait overlay and the scroll view bound here are the two views setLoadingState
        // toggles.
        target.mWaitLayout = Utils.findRequiredViewAsType(source, R.id.waitLayout, "field 'mWaitLayout'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(
                source, R.id.personal_auth_scrollview, "field 'mScrollView'", ScrollView.class);
        target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        target.modificationComments = Utils.findRequiredViewAsType(
                source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    }

    /**
     * Clears target before nulling the views, so a repeated call hits the guard instead of running
     * twice. Nulling the fields stops the fragment from holding views that belong to a destroyed
     * layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        DunsIdentityInformationFragment target = this.target;
        // A second call throws rather than failing silently, since the bindings were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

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
        target.llModify = null;
    }
}
