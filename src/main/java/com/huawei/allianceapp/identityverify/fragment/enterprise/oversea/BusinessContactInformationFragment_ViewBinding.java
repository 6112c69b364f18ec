/*
 * Connects the contact-form views of an inflated layout to the fields of a
 * BusinessContactInformationFragment, and later disconnects them. The constructor looks up each of
 * 19 views by resource id under the root view and assigns it to a fragment field. unbind sets the
 * same fields back to null. Binding happens once in the constructor, and unbind must follow it
 * exactly once; a second unbind throws.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.oversea;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.identityverify.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class BusinessContactInformationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. It is set to null by unbind, and that null is the marker
     * checked on any later unbind.
     */
    public BusinessContactInformationFragment target;

    /**
     * source must already contain every id below. findRequiredViewAsType throws
     * IllegalStateException naming the field when an id is missing or the view has another class,
     * which stops the binding at that point.
     */
    @UiThread
    public BusinessContactInformationFragment_ViewBinding(BusinessContactInformationFragment target, View source) {
        this.target = target;

        // The field name does not follow the id here: enterprise_basic_back_button is stored as
        // backButton.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'backButton'", ImageView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'", TextView.class);
        target.contactJob = Utils.findRequiredViewAsType(source, R.id.contactJob, "field 'contactJob'", EditText.class);
        target.contactJobTip = Utils.findRequiredViewAsType(source, R.id.contactJobTip, "field 'contactJobTip'", TextView.class);
        target.contactBusinessPhone = Utils.findRequiredViewAsType(source, R.id.contactBusinessPhone, "field 'contactBusinessPhone'", EditText.class);
        target.contactBusinessTip = Utils.findRequiredViewAsType(source, R.id.contactBusinessTip, "field 'contactBusinessTip'", TextView.class);
        target.contactBusinessEmail = Utils.findRequiredViewAsType(source, R.id.contactBusinessEmail, "field 'contactBusinessEmail'", EditText.class);
        target.contactBusinessEmailTip = Utils.findRequiredViewAsType(source, R.id.contactBusinessEmailTip, "field 'contactBusinessEmailTip'", TextView.class);
        // These lookups request the app's own widget classes, so the layout must declare exactly
        // these types for the cast to succeed.
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'", EmailAuthCodeLayout.class);
        target.contactEmailCodeTip = Utils.findRequiredViewAsType(source, R.id.contactEmailCodeTip, "field 'contactEmailCodeTip'", TextView.class);
        target.addBusinessLicensePic = Utils.findRequiredViewAsType(source, R.id.addBusinessLicensePic, "field 'addBusinessLicensePic'", UploadPhotosView.class);
        target.addBusinessLicensePicTip = Utils.findRequiredViewAsType(source, R.id.addBusinessLicensePicTip, "field 'addBusinessLicensePicTip'", TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
        target.contactMessage = Utils.findRequiredViewAsType(source, R.id.contactMessage, "field 'contactMessage'", TextView.class);
        // The id is contactBusinessLicenseNum but the field is contactBsLicenseNum. A renamed
        // field must keep the id that matches the layout.
        target.contactBsLicenseNum = Utils.findRequiredViewAsType(source, R.id.contactBusinessLicenseNum, "field 'contactBsLicenseNum'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy, because this.target is cleared before the fields are reset.
        BusinessContactInformationFragment target = this.target;
        // The first call leaves target null, so repeating unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 19 fields the constructor set, in the same order, so the fragment holds no
        // views of the old layout after this returns.
        target.backButton = null;
        target.nextBtn = null;
        target.cancelBtn = null;
        target.contactName = null;
        target.contactNameTip = null;
        target.contactJob = null;
        target.contactJobTip = null;
        target.contactBusinessPhone = null;
        target.contactBusinessTip = null;
        target.contactBusinessEmail = null;
        target.contactBusinessEmailTip = null;
        target.emailAuthCodeLayout = null;
        target.contactEmailCodeTip = null;
        target.addBusinessLicensePic = null;
        target.addBusinessLicensePicTip = null;
        target.countryCode = null;
        target.contactMessage = null;
        target.contactBsLicenseNum = null;
        target.checkBox = null;
    }
}
