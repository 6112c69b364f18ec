/*
 * Binds the corporate ID-card upload fragment to ten views: action-bar controls, front and back
 * photo pickers with their tips and layouts, and the next button. The constructor assigns them on
 * the main thread. unbind clears target, then nulls all ten fields, and throws if called a second
 * time.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

public class EnterpriseCorporateIDCardFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between construction and unbind; null means the bindings are already
     * cleared.
     */
    public EnterpriseCorporateIDCardFragment target;

    @UiThread
    public EnterpriseCorporateIDCardFragment_ViewBinding(EnterpriseCorporateIDCardFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing under source or the view
        // is of another type, leaving fields set before it assigned.
        target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        // Unlike the bank and basic-information bindings, this screen also binds a right-hand
        // action-bar image, actionbar_image_right.
        target.actionbarImageRight = Utils.findRequiredViewAsType(source, R.id.actionbar_image_right, "field 'actionbarImageRight'", ImageView.class);
        // The front and back sides follow the same pattern: an UploadPhotosView, a TextView tip
        // and, bound at the end, a LinearLayout container.
        target.addCorporateIDCardFrontPic = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardFrontPic, "field 'addCorporateIDCardFrontPic'", UploadPhotosView.class);
        target.addCorporateIDCardFrontPicTip = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardFrontPicTip, "field 'addCorporateIDCardFrontPicTip'", TextView.class);
        target.addCorporateIDCardBackPic = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardBackPic, "field 'addCorporateIDCardBackPic'", UploadPhotosView.class);
        target.addCorporateIDCardBackPicTip = Utils.findRequiredViewAsType(source, R.id.addCorporateIDCardBackPicTip, "field 'addCorporateIDCardBackPicTip'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.addCardFrontLayout = Utils.findRequiredViewAsType(source, R.id.addCardFrontLayout, "field 'addCardFrontLayout'", LinearLayout.class);
        target.addCardBackLayout = Utils.findRequiredViewAsType(source, R.id.addCardBackLayout, "field 'addCardBackLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets this.target be cleared before the fields are, while the
        // null check makes a repeated call fail.
        EnterpriseCorporateIDCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.actionbarImageRight = null;
        target.addCorporateIDCardFrontPic = null;
        target.addCorporateIDCardFrontPicTip = null;
        target.addCorporateIDCardBackPic = null;
        target.addCorporateIDCardBackPicTip = null;
        target.nextBtn = null;
        target.addCardFrontLayout = null;
        target.addCardBackLayout = null;
    }
}
