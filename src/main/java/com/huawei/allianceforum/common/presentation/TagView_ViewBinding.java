/*
 * Binds a TagView to its tag name TextView and to two untyped views found by id under a source
 * view, and clears those three fields on unbind.
 */
package com.huawei.allianceforum.common.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class TagView_ViewBinding implements Unbinder {
    public TagView target;

    @UiThread
    public TagView_ViewBinding(TagView target, View source) {
        this.target = target;

        target.tagNameView = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'titleTv'", TextView.class);
        target.deleteView = Utils.findRequiredView(source, R.id.delete, "field 'deleteButton'");
        target.edgeView = Utils.findRequiredView(source, R.id.edge, "field 'edgeView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TagView target = this.target;
        // Calling unbind a second time throws here, because the first call set target to null
        // before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagNameView = null;
        target.deleteView = null;
        target.edgeView = null;
    }
}
