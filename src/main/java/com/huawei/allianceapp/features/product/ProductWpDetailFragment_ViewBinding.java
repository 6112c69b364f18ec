/*
 * Binds ProductWpDetailFragment's fields to views in its inflated layout, found by id, and unbind
 * sets them back to null. unbind may be called once; a second call throws because target is
 * already cleared.
 */
package com.huawei.allianceapp.features.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.DropdownSpinner;

public class ProductWpDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    public ProductWpDetailFragment target;

    /**
     * Every lookup is required: a missing id or a view of another class throws at bind time, with
     * the quoted field text in the message. The two picture containers are looked up as
     * LinearLayout and the language selector as DropdownSpinner, so the fragment's fields must
     * have those types.
     */
    @UiThread
    public ProductWpDetailFragment_ViewBinding(ProductWpDetailFragment target, View source) {
        this.target = target;
        target.mStateTV = Utils.findRequiredViewAsType(source, R.id.product_detail_state_tv, "field 'mStateTV'",
            TextView.class);
        target.mAuditOpinionTV = Utils.findRequiredViewAsType(source, R.id.product_detail_audit_opinion_tv,
            "field 'mAuditOpinionTV'", TextView.class);
        target.mImageLL1 = Utils.findRequiredViewAsType(source, R.id.product_wp_img1, "field 'mImageLL1'",
            LinearLayout.class);
        target.mImageLL2 = Utils.findRequiredViewAsType(source, R.id.product_wp_img2, "field 'mImageLL2'",
            LinearLayout.class);
        target.mVersionTV = Utils.findRequiredViewAsType(source, R.id.product_wp_version_tv, "field 'mVersionTV'",
            TextView.class);
        target.mUploadTimeTV = Utils.findRequiredViewAsType(source, R.id.product_wp_upload_time_tv, "field 'mUploadTimeTV'",
            TextView.class);
        target.mIdTV = Utils.findRequiredViewAsType(source, R.id.product_wp_id_tv, "field 'mIdTV'", TextView.class);
        target.mLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.product_wp_language_spinner,
            "field 'mLanguageSpinner'", DropdownSpinner.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.product_wp_name_tv, "field 'mNameTV'",
            TextView.class);
        target.mDescTV = Utils.findRequiredViewAsType(source, R.id.product_wp_desc_tv, "field 'mDescTV'", TextView.class);
        target.mDesignerTV = Utils.findRequiredViewAsType(source, R.id.product_wp_designer_tv, "field 'mDesignerTV'",
            TextView.class);
    }

    /**
     * An overriding subclass must call this. It clears target before the fields and sets every
     * field bound above to null, so the fragment keeps no views after this point. A field added to
     * the constructor needs a matching line here.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductWpDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateTV = null;
        target.mAuditOpinionTV = null;
        target.mImageLL1 = null;
        target.mImageLL2 = null;
        target.mVersionTV = null;
        target.mUploadTimeTV = null;
        target.mIdTV = null;
        target.mLanguageSpinner = null;
        target.mNameTV = null;
        target.mDescTV = null;
        target.mDesignerTV = null;
    }
}
