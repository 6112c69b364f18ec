/*
 * Binds each of the font fragment's view fields to the view with the matching id inside the
 * fragment's inflated root, and clears them again on unbind. The constructor assigns the fields
 * one at a time; findRequiredViewAsType throws if an id is missing from the root or the view is
 * not of the expected class, naming the field in the message, so a layout change that drops or
 * retypes a view fails at bind time rather than at first use. unbind nulls every bound field so
 * the fragment no longer holds the view tree.
 */
package com.huawei.allianceapp.features.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

public class ProductFontDetailFragment_ViewBinding implements Unbinder {
    public ProductFontDetailFragment target;

    @UiThread
    public ProductFontDetailFragment_ViewBinding(ProductFontDetailFragment target, View source) {
        this.target = target;

        target.mStateTV = Utils.findRequiredViewAsType(source, R.id.product_font_state_tv, "field 'mStateTV'", TextView.class);
        target.mAuditOpinionTV = Utils.findRequiredViewAsType(source, R.id.product_font_audit_tv, "field 'mAuditOpinionTV'", TextView.class);
        target.mFilenameTV = Utils.findRequiredViewAsType(source, R.id.product_font_filename_tv, "field 'mFilenameTV'", TextView.class);
        target.mFirmwareVersionTV = Utils.findRequiredViewAsType(source, R.id.product_font_firmware_version_tv, "field 'mFirmwareVersionTV'", TextView.class);
        target.mVersionTV = Utils.findRequiredViewAsType(source, R.id.product_font_version_tv, "field 'mVersionTV'", TextView.class);
        target.mUploadTimeTV = Utils.findRequiredViewAsType(source, R.id.product_font_upload_time_tv, "field 'mUploadTimeTV'", TextView.class);
        target.mIdTV = Utils.findRequiredViewAsType(source, R.id.product_font_id_tv, "field 'mIdTV'", TextView.class);
        // The dropdown is looked up as the custom DropdownSpinner class, so the layout must
        // declare that type; a plain Spinner would fail the type check.
        target.mLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.product_font_language_spinner, "field 'mLanguageSpinner'", DropdownSpinner.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.product_font_name_tv, "field 'mNameTV'", TextView.class);
        target.mAuthorTV = Utils.findRequiredViewAsType(source, R.id.product_font_author_tv, "field 'mAuthorTV'", TextView.class);
        target.mSupplierTV = Utils.findRequiredViewAsType(source, R.id.product_font_supplier_tv, "field 'mSupplierTV'", TextView.class);
        target.mDescTV = Utils.findRequiredViewAsType(source, R.id.product_font_desc_tv, "field 'mDescTV'", TextView.class);
        target.mSupportLanguageTV = Utils.findRequiredViewAsType(source, R.id.product_font_support_language_tv, "field 'mSupportLanguageTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFontDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so any second unbind fails on the check above
        // instead of touching a released fragment.
        this.target = null;

        target.mStateTV = null;
        target.mAuditOpinionTV = null;
        target.mFilenameTV = null;
        target.mFirmwareVersionTV = null;
        target.mVersionTV = null;
        target.mUploadTimeTV = null;
        target.mIdTV = null;
        target.mLanguageSpinner = null;
        target.mNameTV = null;
        target.mAuthorTV = null;
        target.mSupplierTV = null;
        target.mDescTV = null;
        target.mSupportLanguageTV = null;
    }
}
