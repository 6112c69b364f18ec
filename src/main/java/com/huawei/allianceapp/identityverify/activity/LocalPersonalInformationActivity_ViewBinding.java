/*
 * Binds eleven views of the personal-information screen onto the activity: eight text labels and
 * three photo-upload widgets. Unbind releases them all. Lookups run in order in the constructor,
 * and the first missing or mistyped id throws, leaving later fields unset. A second unbind throws
 * because the target is already null.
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

public class LocalPersonalInformationActivity_ViewBinding implements Unbinder {
    public LocalPersonalInformationActivity target;

    @UiThread
    public LocalPersonalInformationActivity_ViewBinding(LocalPersonalInformationActivity target, View source) {
        this.target = target;

        // The first two ids match those in the enterprise-information binding, so the two screens
        // share these layout ids.
        target.waitingApproval = Utils.findRequiredViewAsType(source, R.id.waitingApproval, "field 'waitingApproval'", TextView.class);
        target.approvaled = Utils.findRequiredViewAsType(source, R.id.approvaled, "field 'approvaled'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
        target.ctfCode = Utils.findRequiredViewAsType(source, R.id.ctfCode, "field 'ctfCode'", TextView.class);
        target.contactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'contactEmail'", TextView.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // All three photo fields must be UploadPhotosView instances in the layout. A plain view
        // under one of these ids makes construction fail.
        target.addHandHeldIdCardPic = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPic, "field 'addHandHeldIdCardPic'", UploadPhotosView.class);
        target.addIDCardFrontPic = Utils.findRequiredViewAsType(source, R.id.addIDCardFrontPic, "field 'addIDCardFrontPic'", UploadPhotosView.class);
        target.addIDCardBackPic = Utils.findRequiredViewAsType(source, R.id.addIDCardBackPic, "field 'addIDCardBackPic'", UploadPhotosView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalPersonalInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Released first so the null check catches any later call.
        this.target = null;

        // Mirrors the constructor's eleven assignments one for one.
        target.waitingApproval = null;
        target.approvaled = null;
        target.realName = null;
        target.ctfCode = null;
        target.contactEmail = null;
        target.contactPhone = null;
        target.area = null;
        target.address = null;
        target.addHandHeldIdCardPic = null;
        target.addIDCardFrontPic = null;
        target.addIDCardBackPic = null;
    }
}
