/*
 * Binds a favourites fragment's state layout and back-to-top image from its root view and releases
 * them on unbind. Each lookup is required, so a layout without either id makes construction throw,
 * and a second unbind throws as well.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;

public class MyFavouriteFragment_ViewBinding implements Unbinder {
    public MyFavouriteFragment fragment;

    @UiThread
    public MyFavouriteFragment_ViewBinding(MyFavouriteFragment target, View source) {
        this.fragment = target;

        target.stateLayout = Utils
                .findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        // The label 'backToTop' differs from the field backToTopButton; it only affects the
        // exception message when the id is missing.
        target.backToTopButton = Utils
                .findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFavouriteFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first makes any later unbind fail at the null check.
        this.fragment = null;

        target.stateLayout = null;
        target.backToTopButton = null;
    }
}
