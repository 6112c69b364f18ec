/*
 * Binds a FilterPopupWindow to its section group and to a shadow view whose clicks go to
 * onShadowClick. The shadow is kept in shadowView so that unbind can remove its listener after
 * nulling sectionGroup. A second unbind throws IllegalStateException.
 */
package com.huawei.allianceforum.common.presentation.ui.popup;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;


public class FilterPopupWindow_ViewBinding implements Unbinder {
    public FilterPopupWindow target;

    public View shadowView;

    @UiThread
    public FilterPopupWindow_ViewBinding(final FilterPopupWindow target, View source) {
        this.target = target;

        target.sectionGroup = Utils.findRequiredViewAsType(source, R.id.filter_section_group, "field 'sectionGroup'", ViewGroup.class);
        // The popup has no field for the shadow; it is looked up only for its listener, which
        // ignores a second click that arrives before the first is handled.
        View shadow = Utils.findRequiredView(source, R.id.shadow, "method 'onClickShadow'");
        shadowView = shadow;
        shadow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShadowClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sectionGroup = null;
        shadowView.setOnClickListener(null);
        shadowView = null;
    }
}
