/*
 * Collects thirteen views of the enterprise-information screen from a layout, ten labels and three
 * photo-upload widgets, and stores them on the activity. Unbind sets all thirteen fields and the
 * target back to null. The constructor does every lookup before returning. If any id is missing,
 * construction throws at that lookup, and the fields after it stay unassigned. Unbind can run only
 * once.
 */
package com.huawei.allianceapp.identityverify.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class LocalEnterpriseInformationActivity_ViewBinding implements Unbinder {
    public LocalEnterpriseInformationActivity target;

    @UiThread
    public LocalEnterpriseInformationActivity_ViewBinding(LocalEnterpriseInformationActivity target, View source) {
        this.target = target;

        // Six of these ids (waitingApproval, approvaled, area, address, contactEmail,
        // contactPhone) are also looked up by the personal-information binding. Renaming one in
        // one layout breaks the other only if that layout shares the change.
        target.waitingApproval = Utils.findRequiredViewAsType(source, R.id.waitingApproval, "field 'waitingApproval'", TextView.class);
        target.approvaled = Utils.findRequiredViewAsType(source, R.id.approvaled, "field 'approvaled'", TextView.class);
        target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterpriseName, "field 'enterpriseName'", TextView.class);
        target.enterpriseNameEn = Utils.findRequiredViewAsType(source, R.id.enterpriseNameEn, "field 'enterpriseNameEn'", TextView.class);
        target.businessLicenseLabel = Utils.findRequiredViewAsType(source, R.id.businessLicenseLabel, "field 'businessLicenseLabel'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
        target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", TextView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
        // The three photo fields are typed as UploadPhotosView, so each id must point to that
        // widget class or the type check throws.
        target.addThreeForOnePic = Utils.findRequiredViewAsType(source, R.id.addThreeForOnePic, "field 'addThreeForOnePic'", UploadPhotosView.class);
        target.addCorporateIDCardFrontPic = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardFrontPic, "field 'addCorporateIDCardFrontPic'", UploadPhotosView.class);
        target.addCorporateIDCardBackPic = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardBackPic, "field 'addCorporateIDCardBackPic'", UploadPhotosView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalEnterpriseInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so repeat calls stop at the guard.
        this.target = null;

        // Each field set in the constructor is nulled here; a field added above must also be added
        // to this list, or the activity keeps a reference to its view after unbind.
        target.waitingApproval = null;
        target.approvaled = null;
        target.enterpriseName = null;
        target.enterpriseNameEn = null;
        target.businessLicenseLabel = null;
        target.area = null;
        target.address = null;
        target.contactName = null;
        target.contactEmail = null;
        target.contactPhone = null;
        target.addThreeForOnePic = null;
        target.addCorporateIDCardFrontPic = null;
        target.addCorporateIDCardBackPic = null;
    }
}
