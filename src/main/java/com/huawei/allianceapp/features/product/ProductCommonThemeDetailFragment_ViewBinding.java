/*
 * Binds the three text views of ProductCommonThemeDetailFragment by resource id and clears them on
 * unbind; the binding keeps its target only until that single unbind.
 */
package com.huawei.allianceapp.features.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

/**
 * ProductCommonThemeDetailFragment binding.
 *
 */
public class ProductCommonThemeDetailFragment_ViewBinding implements Unbinder {
    public ProductCommonThemeDetailFragment target;

    /**
     * Each lookup throws if its id is missing from source or its view is not a TextView.
     */
    @UiThread
    public ProductCommonThemeDetailFragment_ViewBinding(ProductCommonThemeDetailFragment target,
                                                        View source) {
        this.target = target;

        target.mStateTV = Utils.findRequiredViewAsType(source, R.id.product_detail_state_tv,
                "field 'mStateTV'", TextView.class);
        target.mAuditOpinionTV = Utils.findRequiredViewAsType(source,
                R.id.product_detail_audit_opinion_tv, "field 'mAuditOpinionTV'", TextView.class);
        target.mAuditTimeTV = Utils.findRequiredViewAsType(source, R.id.product_theme_audit_time_tv,
                "field 'mAuditTimeTV'", TextView.class);
    }

    /**
     * Clears target first, so a repeated call throws IllegalStateException, then nulls the three
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductCommonThemeDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStateTV = null;
        target.mAuditOpinionTV = null;
        target.mAuditTimeTV = null;
    }
}
