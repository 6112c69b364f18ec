/*
 * Connects a ProductThemeDetailFragment to its layout. The constructor finds each view by id in
 * the given root and stores it in the matching fragment field, and unbind releases them all. The
 * two must be used in that order, and unbind may run only once: a second call finds target already
 * null and throws.
 */
package com.huawei.allianceapp.features.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ProductThemeDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It is non-null from construction until unbind, which clears it
     * and then uses that null to mark the bindings as already released.
     */
    public ProductThemeDetailFragment target;

    /**
     * Must run on the UI thread. findRequiredViewAsType throws if an id is missing under source or
     * the view is not of the requested class, and the quoted field text names the field in that
     * error. So a layout change that drops any of these ids fails here at bind time.
     */
    @UiThread
    public ProductThemeDetailFragment_ViewBinding(ProductThemeDetailFragment target, View source) {
        this.target = target;
        target.mStateTV = Utils.findRequiredViewAsType(source, R.id.product_detail_state_tv, "field 'mStateTV'",
            TextView.class);
        target.mAuditOpinionTV = Utils.findRequiredViewAsType(source, R.id.product_detail_audit_opinion_tv,
            "field 'mAuditOpinionTV'", TextView.class);
        target.mPkgFilenameTV = Utils.findRequiredViewAsType(source, R.id.product_theme_pkg_filename,
            "field 'mPkgFilenameTV'", TextView.class);
        target.mVerisonTV = Utils.findRequiredViewAsType(source, R.id.product_theme_version_tv, "field 'mVerisonTV'",
            TextView.class);
        target.mUploadTimeTV = Utils.findRequiredViewAsType(source, R.id.product_theme_upload_time_tv,
            "field 'mUploadTimeTV'", TextView.class);
        target.mIdTV = Utils.findRequiredViewAsType(source, R.id.product_theme_id_tv, "field 'mIdTV'", TextView.class);
        target.mEnnameTV = Utils.findRequiredViewAsType(source, R.id.product_theme_enname_tv, "field 'mEnnameTV'",
            TextView.class);
        target.mCnnameTV = Utils.findRequiredViewAsType(source, R.id.product_theme_cnname_tv, "field 'mCnnameTV'",
            TextView.class);
        target.mDesignerTV = Utils.findRequiredViewAsType(source, R.id.product_theme_designer_tv, "field 'mDesignerTV'",
            TextView.class);
        target.mDetailBriefV = Utils.findRequiredViewAsType(source, R.id.product_theme_detail_brief_tv,
            "field 'mDetailBriefV'", TextView.class);
        target.mDetailLabelTV = Utils.findRequiredViewAsType(source, R.id.product_theme_detail_label_tv,
            "field 'mDetailLabelTV'", TextView.class);
        target.mDetailResolvingTV = Utils.findRequiredViewAsType(source, R.id.product_theme_detail_resolving_tv,
            "field 'mDetailResolvingTV'", TextView.class);
        target.mDetailFilesizeTV = Utils.findRequiredViewAsType(source, R.id.product_theme_detail_filesize_tv,
            "field 'mDetailFilesizeTV'", TextView.class);
        target.mDetailVersionTV = Utils.findRequiredViewAsType(source, R.id.product_theme_detail_version_name_tv,
            "field 'mDetailVersionTV'", TextView.class);
        target.mDetailFontTV = Utils.findRequiredViewAsType(source, R.id.product_theme_detail_font_tv,
            "field 'mDetailFontTV'", TextView.class);
        // These last four ids are looked up as ImageView, so the matching fragment fields,
        // including the three mDetailUi ones, must be ImageView typed.
        target.mDetailIconIV = Utils.findRequiredViewAsType(source, R.id.product_theme_theme_icon_iv,
            "field 'mDetailIconIV'", ImageView.class);
        target.mDetailUiTV1 = Utils.findRequiredViewAsType(source, R.id.product_theme_theme_ui_iv1,
            "field 'mDetailUiTV1'", ImageView.class);
        target.mDetailUiTV2 = Utils.findRequiredViewAsType(source, R.id.product_theme_theme_ui_iv2,
            "field 'mDetailUiTV2'", ImageView.class);
        target.mDetailUiTV3 = Utils.findRequiredViewAsType(source, R.id.product_theme_theme_ui_iv3,
            "field 'mDetailUiTV3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductThemeDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind hit the check above.
        this.target = null;

        // Nulling every bound field stops the fragment from holding the old views once they are
        // released. A field added to the constructor needs a matching line here.
        target.mStateTV = null;
        target.mAuditOpinionTV = null;
        target.mPkgFilenameTV = null;
        target.mVerisonTV = null;
        target.mUploadTimeTV = null;
        target.mIdTV = null;
        target.mEnnameTV = null;
        target.mCnnameTV = null;
        target.mDesignerTV = null;
        target.mDetailBriefV = null;
        target.mDetailLabelTV = null;
        target.mDetailResolvingTV = null;
        target.mDetailFilesizeTV = null;
        target.mDetailVersionTV = null;
        target.mDetailFontTV = null;
        target.mDetailIconIV = null;
        target.mDetailUiTV1 = null;
        target.mDetailUiTV2 = null;
        target.mDetailUiTV3 = null;
    }
}
