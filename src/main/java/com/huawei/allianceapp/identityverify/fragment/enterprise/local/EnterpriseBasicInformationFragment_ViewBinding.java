/*
 * Binds the enterprise basic-information fragment to forty views and later releases them. The
 * constructor must run on the main thread. It finds each view under source by resource id and
 * expected type and assigns it to the fragment field named in the description string. unbind may
 * be called once: it clears target first and then sets all forty fields back to null. A second
 * call throws IllegalStateException.
 */
package com.huawei.allianceapp.identityverify.fragment.enterprise.local;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.UploadPhotosView;

/**
 * 企业认证-企业基本信息页面的视图绑定
 */
public class EnterpriseBasicInformationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset by unbind; its being null is what makes a repeated unbind
     * throw.
     */
    public EnterpriseBasicInformationFragment target;

    /**
     * If any lookup throws, the constructor stops there: earlier fields are already assigned and
     * later ones keep their previous values.
     */
    @UiThread
    public EnterpriseBasicInformationFragment_ViewBinding(EnterpriseBasicInformationFragment target, View source) {
        this.target = target;

        target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back_iv, "field 'actionbarBack'", ImageView.class);
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitle'", TextView.class);
        // The name, English name, address and certificate-code rows each bind an ImageView, an
        // EditText and a TextView tip; businessLicenseLabelInput and legalManInput bind only an
        // input and a tip.
        target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterpriseName, "field 'enterpriseName'", ImageView.class);
        target.enterpriseNameInput = Utils.findRequiredViewAsType(source, R.id.enterpriseNameInput, "field 'enterpriseNameInput'", EditText.class);
        target.enterpriseNameTip = Utils.findRequiredViewAsType(source, R.id.enterpriseNameTip, "field 'enterpriseNameTip'", TextView.class);
        target.enterpriseNameEn = Utils.findRequiredViewAsType(source, R.id.enterpriseNameEn, "field 'enterpriseNameEn'", ImageView.class);
        target.enterpriseNameEnInput = Utils.findRequiredViewAsType(source, R.id.enterpriseNameEnInput, "field 'enterpriseNameEnInput'", EditText.class);
        target.enterpriseNameEnTip = Utils.findRequiredViewAsType(source, R.id.enterpriseNameEnTip, "field 'enterpriseNameEnTip'", TextView.class);
        target.businessLicenseLabelInput = Utils.findRequiredViewAsType(source, R.id.businessLicenseLabelInput, "field 'businessLicenseLabelInput'", EditText.class);
        target.businessLicenseLabelTip = Utils.findRequiredViewAsType(source, R.id.businessLicenseLabelTip, "field 'businessLicenseLabelTip'", TextView.class);
        // areaInput is looked up as a TextView, not an EditText, unlike the other inputs on this
        // screen.
        target.areaInput = Utils.findRequiredViewAsType(source, R.id.areaInput, "field 'areaInput'", TextView.class);
        target.areaTip = Utils.findRequiredViewAsType(source, R.id.areaTip, "field 'areaTip'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ImageView.class);
        target.addressInput = Utils.findRequiredViewAsType(source, R.id.addressInput, "field 'addressInput'", EditText.class);
        target.addressTip = Utils.findRequiredViewAsType(source, R.id.addressTip, "field 'addressTip'", TextView.class);
        target.legalManInput = Utils.findRequiredViewAsType(source, R.id.legalManInput, "field 'legalManInput'", EditText.class);
        target.legalManTip = Utils.findRequiredViewAsType(source, R.id.legalManTip, "field 'legalManTip'", TextView.class);
        target.legalManCtfCode = Utils.findRequiredViewAsType(source, R.id.legalManCtfCode, "field 'legalManCtfCode'", ImageView.class);
        target.legalManCtfCodeInput = Utils.findRequiredViewAsType(source, R.id.legalManCtfCodeInput, "field 'legalManCtfCodeInput'", EditText.class);
        target.legalManCtfCodeTip = Utils.findRequiredViewAsType(source, R.id.legalManCtfCodeTip, "field 'legalManCtfCodeTip'", TextView.class);
        // nextBtn is bound only as a TextView; no click handling is attached in this binding.
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        // Three UploadPhotosView fields are bound here, each with its own LinearLayout container
        // bound further down, but only addThreeForOnePic has a tip view.
        target.addThreeForOnePic = Utils.findRequiredViewAsType(source, R.id.addThreeForOnePic, "field 'addThreeForOnePic'", UploadPhotosView.class);
        target.addThreeForOnePicTip = Utils.findRequiredViewAsType(source, R.id.addThreeForOnePicTip, "field 'addThreeForOnePicTip'", TextView.class);
        target.addOtherOnePic = Utils.findRequiredViewAsType(source, R.id.addOtherOnePic, "field 'addOtherOnePic'", UploadPhotosView.class);
        target.addOtherTwoPic = Utils.findRequiredViewAsType(source, R.id.addOtherTwoPic, "field 'addOtherTwoPic'", UploadPhotosView.class);
        // The RadioGroup and its two RadioButtons are separate lookups, so radio_card and
        // radio_face must each exist under source on their own ids.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.radioCard = Utils.findRequiredViewAsType(source, R.id.radio_card, "field 'radioCard'", RadioButton.class);
        target.radioFace = Utils.findRequiredViewAsType(source, R.id.radio_face, "field 'radioFace'", RadioButton.class);
        target.radioTip = Utils.findRequiredViewAsType(source, R.id.radioTip, "field 'radioTip'", TextView.class);
        target.addThreeLayout = Utils.findRequiredViewAsType(source, R.id.addThreeLayout, "field 'addThreeLayout'", LinearLayout.class);
        target.addOtherOneLayout = Utils.findRequiredViewAsType(source, R.id.addOtherOneLayout, "field 'addOtherOneLayout'", LinearLayout.class);
        target.addOtherTwoLayout = Utils.findRequiredViewAsType(source, R.id.addOtherTwoLayout, "field 'addOtherTwoLayout'", LinearLayout.class);
        // photoLayout, legalManLayout, addPhotoLayout and radioLayout are plain LinearLayout
        // containers; only their type is checked, not their contents.
        target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", LinearLayout.class);
        target.legalManLayout = Utils.findRequiredViewAsType(source, R.id.legalManLayout, "field 'legalManLayout'", LinearLayout.class);
        target.addPhotoLayout = Utils.findRequiredViewAsType(source, R.id.addPhotoLayout, "field 'addPhotoLayout'", LinearLayout.class);
        target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radioLayout, "field 'radioLayout'", LinearLayout.class);
        // rl_modify is the only RelativeLayout requested; if the layout uses another container
        // type for that id, the cast fails.
        target.rlModify = Utils.findRequiredViewAsType(source, R.id.rl_modify, "field 'rlModify'", RelativeLayout.class);
        // modificationComments is bound next to rl_modify and image_cancle, and all three must be
        // present under source.
        target.modificationComments = Utils.findRequiredViewAsType(source, R.id.modification_comments, "field 'modificationComments'", TextView.class);
        // The field and id names are used as spelled here, so a rename in the layout or the
        // fragment must be mirrored in this line.
        target.imageCancle = Utils.findRequiredViewAsType(source, R.id.image_cancle, "field 'imageCancle'", ImageView.class);
        target.llEnterpriseAbout = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_about, "field 'llEnterpriseAbout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the fragment reachable for clearing after this.target is nulled.
        EnterpriseBasicInformationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling runs in the same order as the lookups and covers every field the constructor
        // set.
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.enterpriseName = null;
        target.enterpriseNameInput = null;
        target.enterpriseNameTip = null;
        target.enterpriseNameEn = null;
        target.enterpriseNameEnInput = null;
        target.enterpriseNameEnTip = null;
        target.businessLicenseLabelInput = null;
        target.businessLicenseLabelTip = null;
        target.areaInput = null;
        target.areaTip = null;
        target.address = null;
        target.addressInput = null;
        target.addressTip = null;
        target.legalManInput = null;
        target.legalManTip = null;
        target.legalManCtfCode = null;
        target.legalManCtfCodeInput = null;
        target.legalManCtfCodeTip = null;
        target.nextBtn = null;
        target.addThreeForOnePic = null;
        target.addThreeForOnePicTip = null;
        target.addOtherOnePic = null;
        target.addOtherTwoPic = null;
        target.radioGroup = null;
        target.radioCard = null;
        target.radioFace = null;
        target.radioTip = null;
        target.addThreeLayout = null;
        target.addOtherOneLayout = null;
        target.addOtherTwoLayout = null;
        target.photoLayout = null;
        target.legalManLayout = null;
        target.addPhotoLayout = null;
        target.radioLayout = null;
        target.rlModify = null;
        target.modificationComments = null;
        target.imageCancle = null;
        target.llEnterpriseAbout = null;
    }
}
