/*
 * Binds the nine detail text views of ProductAppDetailFragment by resource id in the constructor
 * and nulls them on unbind. These fields hold views only between binding and unbind; the
 * fragment's null-checking setTextIfPresent ignores them afterwards.
 */
package com.huawei.allianceapp.features.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class ProductAppDetailFragment_ViewBinding implements Unbinder {
    public ProductAppDetailFragment target;

    /**
     * Each lookup throws if its id is missing from source or its view is not a TextView; the
     * quoted field name appears in that error.
     */
    @UiThread
    public ProductAppDetailFragment_ViewBinding(ProductAppDetailFragment target, View source) {
        this.target = target;

        target.mStateTV = Utils.findRequiredViewAsType(source, R.id.product_detail_state_tv,
                "field 'mStateTV'", TextView.class);
        target.mAuditOpinionTV = Utils.findRequiredViewAsType(source,
                R.id.product_detail_audit_opinion_tv, "field 'mAuditOpinionTV'", TextView.class);
        target.mVersionTV = Utils.findRequiredViewAsType(source, R.id.product_detail_version_tv,
                "field 'mVersionTV'", TextView.class);
        target.mSupportLanguageTV = Utils.findRequiredViewAsType(source,
                R.id.product_supprt_language_tv, "field 'mSupportLanguageTV'", TextView.class);
        target.mIntroduceTV = Utils.findRequiredViewAsType(source, R.id.product_introduce_tv,
                "field 'mIntroduceTV'", TextView.class);
        target.mBriefTV = Utils.findRequiredViewAsType(source, R.id.product_brief_tv,
                "field 'mBriefTV'", TextView.class);
        target.mDevelopAuthorTV = Utils.findRequiredViewAsType(source, R.id.product_develop_author,
                "field 'mDevelopAuthorTV'", TextView.class);
        target.mDevelopAddressTV = Utils.findRequiredViewAsType(source,
                R.id.product_develop_address, "field 'mDevelopAddressTV'", TextView.class);
        target.mDevelopEmailTV = Utils.findRequiredViewAsType(source, R.id.product_develop_email,
                "field 'mDevelopEmailTV'", TextView.class);
    }

    /**
     * Can run only once: target is cleared before the fields, so a second call throws
     * IllegalStateException. After unbind, setTextIfPresent on these fields does nothing because
     * each one is null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductAppDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStateTV = null;
        target.mAuditOpinionTV = null;
        target.mVersionTV = null;
        target.mSupportLanguageTV = null;
        target.mIntroduceTV = null;
        target.mBriefTV = null;
        target.mDevelopAuthorTV = null;
        target.mDevelopAddressTV = null;
        target.mDevelopEmailTV = null;
    }
}
