/*
 * Finds the views of the overseas ID-card upload step in a root view, assigns them to the
 * fragment's fields, and clears those fields on unbind. There are two UploadPhotosView pickers,
 * each with a TextView tip, plus a CheckBox and the cancel and next buttons. All lookups happen
 * once, in the constructor.
 */
package com.huawei.allianceapp.identityverify.fragment.personal.oversea;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class UploadPersonalOverseasIDCardFragment_ViewBinding implements Unbinder {
    public UploadPersonalOverseasIDCardFragment target;

    @UiThread
    public UploadPersonalOverseasIDCardFragment_ViewBinding(UploadPersonalOverseasIDCardFragment target, View source) {
        this.target = target;

        target.uploadIdCardBackButton = Utils.findRequiredViewAsType(source, R.id.upload_id_card_back_button, "field 'uploadIdCardBackButton'", ImageView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        // Both picture slots must be UploadPhotosView instances in the layout. The type check
        // throws if either ID resolves to another view class, and any fields set before the
        // failing line stay assigned.
        target.addHandHeldIdCardPic = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPic, "field 'addHandHeldIdCardPic'", UploadPhotosView.class);
        target.addBankDocumentPic = Utils.findRequiredViewAsType(source, R.id.addBankDocumentPic, "field 'addBankDocumentPic'", UploadPhotosView.class);
        target.addHandHeldIdCardPicTip = Utils.findRequiredViewAsType(source, R.id.addHandHeldIdCardPicTip, "field 'addHandHeldIdCardPicTip'", TextView.class);
        target.addBankDocumentPicTip = Utils.findRequiredViewAsType(source, R.id.addBankDocumentPicTip, "field 'addBankDocumentPicTip'", TextView.class);
        target.sendMessage = Utils.findRequiredViewAsType(source, R.id.sendMessage, "field 'sendMessage'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy of the target and then resets the field. A second call therefore
        // throws at the null check, while this call can still clear the views.
        UploadPersonalOverseasIDCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field bound in the constructor is set back to null here, so the two lists must
        // stay in step when either is edited.
        target.uploadIdCardBackButton = null;
        target.cancelBtn = null;
        target.nextBtn = null;
        target.addHandHeldIdCardPic = null;
        target.addBankDocumentPic = null;
        target.addHandHeldIdCardPicTip = null;
        target.addBankDocumentPicTip = null;
        target.sendMessage = null;
        target.checkBox = null;
    }
}
