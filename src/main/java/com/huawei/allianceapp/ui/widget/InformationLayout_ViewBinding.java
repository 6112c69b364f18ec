/*
 * Binds an InformationLayout to four views found under a source view: a RoundImageView, a
 * TextView, a LinearLayout and an untyped root view, written straight into the layout's fields.
 * unbind reverses this by nulling the same four fields after clearing the binding's own reference.
 */
package com.huawei.allianceapp.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class InformationLayout_ViewBinding implements Unbinder {
    public InformationLayout target;

    @UiThread
    public InformationLayout_ViewBinding(InformationLayout target, View source) {
        this.target = target;

        target.coverImage = Utils.findRequiredViewAsType(source, R.id.ri_image, "field 'riImage'", RoundImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tagContainer = Utils.findRequiredViewAsType(source, R.id.ll_tag_view, "field 'tagView'", LinearLayout.class);
        // Plain findRequiredView only checks that the view exists, so rootView is kept as a View
        // with no cast.
        target.rootView = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverImage = null;
        target.titleView = null;
        target.tagContainer = null;
        target.rootView = null;
    }
}
