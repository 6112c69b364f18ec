/*
 * Checks on each text change that the business license number is present. Blank text shows a
 * required message; anything else hides the error view.
 */
package com.huawei.allianceapp.identityverify.watcher;

import android.view.View;
import android.widget.TextView;

import com.huawei.alliance.base.utils.StringUtils;
import com.huawei.allianceapp.R;

/**
 * EnterpriseBsLicIdTextWatcher
 *
 */
public class EnterpriseBsLicIdTextWatcher extends NoNoneTextWatcher {
    public EnterpriseBsLicIdTextWatcher(TextView textView) {
        super(textView);
    }

    /**
     * Return true if the license id is valid, false otherwise.
     *
     * @param licenseID licenseID
     * @param textView  textView
     * @return boolean
     */
    public static boolean validateLicenseId(String licenseID, TextView textView) {
        // No format rule is applied, so any non-blank text such as "abc" passes.
        // ValidateUtil.isValidBusinessLicenseId is not called here.
        if (StringUtils.isBlank(licenseID)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.business_license_registration_number_is_required);
            return false;
        } else {
            textView.setVisibility(View.GONE);
            return true;
        }
    }

    @Override
    public void onTextChanged(CharSequence licenseID, int start, int before, int count) {
        EnterpriseBsLicIdTextWatcher.validateLicenseId(licenseID.toString(), super.getView());
    }
}
