/*
 * Binds the activity's icon and name fields to the views with matching ids in the given root, and
 * unbind nulls both fields and clears the stored target.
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

public class ProductDetailActivity_ViewBinding implements Unbinder {
    public ProductDetailActivity target;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another class,
        // naming the field in its message.
        target.mProductIconIV = Utils.findRequiredViewAsType(source, R.id.product_icon_iv, "field 'mProductIconIV'", ImageView.class);
        target.mProductNameTV = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductIconIV = null;
        target.mProductNameTV = null;
    }
}
