/*
 * Binds each annotated view field of `BusinessContactInformationFragment` to its view in the
 * inflated layout by resource id, and clears them again on unbind. The constructor looks up every
 * field with ButterKnife's `findRequiredViewAsType`, which fails with the quoted field description
 * when a view is missing or has another type. `unbind` nulls every field it set.
 */
package com.huawei.allianceapp.ui.fragment;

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
import com.huawei.allianceapp.ui.widget.EmailAuthCodeLayout;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class BusinessContactInformationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until `unbind`; null afterwards marks the bindings as cleared.
     */
    public BusinessContactInformationFragment target;

    /**
     * Views must exist in `source` under these ids; `target.activity` and the other non-view
     * fields are left untouched.
     */
    @UiThread
    public BusinessContactInformationFragment_ViewBinding(BusinessContactInformationFragment target,
            View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button,
                "field 'backButton'", ImageView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'",
                TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'",
                TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'",
                EditText.class);
        target.contactNameTip = Utils.findRequiredViewAsType(source, R.id.contactNameTip, "field 'contactNameTip'",
                TextView.class);
        target.contactJob = Utils.findRequiredViewAsType(source, R.id.contactJob, "field 'contactJob'",
                EditText.class);
        target.contactJobTip = Utils.findRequiredViewAsType(source, R.id.contactJobTip, "field 'contactJobTip'",
                TextView.class);
        target.contactBusinessPhone = Utils.findRequiredViewAsType(source, R.id.contactBusinessPhone, "field 'contactBusinessPhone'",
                EditText.class);
        target.contactBusinessTip = Utils.findRequiredViewAsType(source, R.id.contactBusinessTip, "field 'contactBusinessTip'",
                TextView.class);
        target.contactBusinessEmail = Utils.findRequiredViewAsType(source, R.id.contactBusinessEmail, "field 'contactBusinessEmail'",
                EditText.class);
        target.contactBusinessEmailTip = Utils.findRequiredViewAsType(source, R.id.contactBusinessEmailTip, "field 'contactBusinessEmailTip'",
                TextView.class);
        target.emailAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.emailAuthCodeLayout, "field 'emailAuthCodeLayout'",
                EmailAuthCodeLayout.class);
        target.contactEmailCodeTip = Utils.findRequiredViewAsType(source, R.id.contactEmailCodeTip, "field 'contactEmailCodeTip'",
                TextView.class);
        target.addBusinessLicensePic = Utils.findRequiredViewAsType(source, R.id.addBusinessLicensePic, "field 'addBusinessLicensePic'",
                UploadPhotosView.class);
        target.addBusinessLicensePicTip = Utils.findRequiredViewAsType(source, R.id.addBusinessLicensePicTip, "field 'addBusinessLicensePicTip'",
                TextView.class);
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'",
                TextView.class);
        target.contactMessage = Utils.findRequiredViewAsType(source, R.id.contactMessage, "field 'contactMessage'",
                TextView.class);
        // The field name differs from its layout id, `contactBusinessLicenseNum`.
        target.contactBsLicenseNum = Utils.findRequiredViewAsType(source, R.id.contactBusinessLicenseNum, "field 'contactBsLicenseNum'",
                EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'",
                CheckBox.class);
    }

    /**
     * Clears the target first and then every bound field, so neither this binding nor the fragment
     * keeps the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusinessContactInformationFragment target = this.target;
        // A second `unbind` call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
