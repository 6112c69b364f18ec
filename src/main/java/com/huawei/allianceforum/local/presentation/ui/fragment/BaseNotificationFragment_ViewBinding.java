/*
 * Attaches a notification fragment's views from its inflated layout and later detaches them,
 * following Butter Knife's Unbinder contract. The constructor looks up four required views by
 * resource id and writes them into the fragment's fields. unbind can run once: it drops this
 * binding's reference and nulls those same four fields, so the fragment no longer points into the
 * view tree.
 */
package com.huawei.allianceforum.local.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;
import com.huawei.allianceforum.local.presentation.R;

public class BaseNotificationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as already
     * released.
     */
    public BaseNotificationFragment fragment;

    @UiThread
    public BaseNotificationFragment_ViewBinding(BaseNotificationFragment target, View source) {
        this.fragment = target;

        // Each lookup throws if source has no view with that id or the view is of another type.
        // The quoted label only names the field in that error, so it can differ from the Java
        // field, as with backToTopView below.
        target.stateLayout = Utils
                .findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", ForumStateLayout.class);
        target.deleteView = Utils
                .findRequiredViewAsType(source, R.id.delete, "field 'deleteView'", TextView.class);
        target.editView = Utils
                .findRequiredViewAsType(source, R.id.edit, "field 'editView'", TextView.class);
        target.backToTopView = Utils
                .findRequiredViewAsType(source, R.id.back_to_top, "field 'backToTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseNotificationFragment target = this.fragment;
        // A second unbind throws here rather than nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.stateLayout = null;
        target.deleteView = null;
        target.editView = null;
        target.backToTopView = null;
    }
}
