/*
 * Fills eight view fields of ProductDetailsActivity from source: six TextViews, a StateLayout and
 * a NestedScrollView. unbind clears target and then every field. There are no click handlers, so
 * unbind only has to null fields, and it throws IllegalStateException if called a second time.
 */
package com.huawei.allianceapp.features.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.StateLayout;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    public ProductDetailsActivity target;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        // Each TextView lookup checks both that the id exists in source and that the view is a
        // TextView, failing at construction with the field's name.
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        target.tvProductIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_product_introduction, "field 'tvProductIntroduction'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        target.viewStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'viewStateLayout'", StateLayout.class);
        // NestedScrollView is the AndroidX class, so the view at nv_view must be that class or a
        // subclass, not the platform ScrollView.
        target.nvView = Utils.findRequiredViewAsType(source, R.id.nv_view, "field 'nvView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes the null check above catch any later unbind.
        this.target = null;

        target.tvLanguage = null;
        target.tvProductIntroduction = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvEmail = null;
        target.tvIntroduction = null;
        target.viewStateLayout = null;
        target.nvView = null;
    }
}
