/*
 * Attaches the views of EnterprisePaperworkFragment's layout to its fields when the fragment's
 * view is created, and clears them again in unbind. The constructor resolves every id against the
 * root view at once, so a missing id or a wrong widget type fails there rather than at first use.
 * The fragment is held in target between the two calls, and unbind may run only once per binding.
 */
package com.huawei.allianceapp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

/**
 * 认证页控件绑定类
 *
 */

public class EnterprisePaperworkFragment_ViewBinding implements Unbinder {

    // 控件绑定实体类
    public EnterprisePaperworkFragment target;

    /**
     * Runs on the UI thread with source as the root of the inflated layout; the quoted field name
     * appears only in the exception thrown when a lookup fails.
     */
    @UiThread
    public EnterprisePaperworkFragment_ViewBinding(EnterprisePaperworkFragment target, View source) {
        this.target = target;

        target.previousBtn = Utils.findRequiredViewAsType(source, R.id.previousBtn, "field 'previousBtn'", LinearLayout.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", LinearLayout.class);
        // One checkbox plus two alternative containers: threeForOneLayout must be declared as a
        // RelativeLayout and threeIndependentLayout as a LinearLayout, or the typed lookup throws.
        target.notThreeForOneCheckBox = Utils.findRequiredViewAsType(source, R.id.notThreeForOneCheckBox, "field 'notThreeForOneCheckBox'", CheckBox.class);
        target.threeForOneLayout = Utils.findRequiredViewAsType(source, R.id.threeForOneLayout, "field 'threeForOneLayout'", RelativeLayout.class);
        target.threeIndependentLayout = Utils.findRequiredViewAsType(source, R.id.threeIndependentLayout, "field 'threeIndependentLayout'", LinearLayout.class);
        // Six upload slots use the custom UploadPhotosView. The first four have matching tip
        // TextViews bound below, while addOtherOnePic and addOtherTwoPic have none.
        target.addTaxRegistrationPic = Utils.findRequiredViewAsType(source, R.id.addTaxRegistrationPic, "field 'addTaxRegistrationPic'", UploadPhotosView.class);
        target.addOrganizationCodePic = Utils.findRequiredViewAsType(source, R.id.addOrganizationCodePic, "field 'addOrganizationCodePic'", UploadPhotosView.class);
        target.addBusinessLicensePic = Utils.findRequiredViewAsType(source, R.id.addBusinessLicensePic, "field 'addBusinessLicensePic'", UploadPhotosView.class);
        target.addThreeForOnePic = Utils.findRequiredViewAsType(source, R.id.addThreeForOnePic, "field 'addThreeForOnePic'", UploadPhotosView.class);
        target.addOtherOnePic = Utils.findRequiredViewAsType(source, R.id.addOtherOnePic, "field 'addOtherOnePic'", UploadPhotosView.class);
        target.addOtherTwoPic = Utils.findRequiredViewAsType(source, R.id.addOtherTwoPic, "field 'addOtherTwoPic'", UploadPhotosView.class);
        target.addTaxRegistrationPicTip = Utils.findRequiredViewAsType(source, R.id.addTaxRegistrationPicTip, "field 'addTaxRegistrationPicTip'", TextView.class);
        target.addOrganizationCodePicTip = Utils.findRequiredViewAsType(source, R.id.addOrganizationCodePicTip, "field 'addOrganizationCodePicTip'", TextView.class);
        target.addBusinessLicensePicTip = Utils.findRequiredViewAsType(source, R.id.addBusinessLicensePicTip, "field 'addBusinessLicensePicTip'", TextView.class);
        target.addThreeForOnePicTip = Utils.findRequiredViewAsType(source, R.id.addThreeForOnePicTip, "field 'addThreeForOnePicTip'", TextView.class);
        // The back arrow is bound last and shares the id enterprise_basic_back_button with the
        // basic information page.
        target.enterpriseBasicBackButton = Utils.findRequiredViewAsType(source, R.id.enterprise_basic_back_button, "field 'enterpriseBasicBackButton'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means this binding was already cleared, so a repeated call throws
        // IllegalStateException.
        EnterprisePaperworkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each of the sixteen fields bound in the constructor is reset, which releases the views
        // of the destroyed layout.
        target.previousBtn = null;
        target.nextBtn = null;
        target.notThreeForOneCheckBox = null;
        target.threeForOneLayout = null;
        target.threeIndependentLayout = null;
        target.addTaxRegistrationPic = null;
        target.addOrganizationCodePic = null;
        target.addBusinessLicensePic = null;
        target.addThreeForOnePic = null;
        target.addOtherOnePic = null;
        target.addOtherTwoPic = null;
        target.addTaxRegistrationPicTip = null;
        target.addOrganizationCodePicTip = null;
        target.addBusinessLicensePicTip = null;
        target.addThreeForOnePicTip = null;
        target.enterpriseBasicBackButton = null;
    }

}
