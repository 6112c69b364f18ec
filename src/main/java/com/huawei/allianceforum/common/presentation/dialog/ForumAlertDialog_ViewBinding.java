/*
 * Binds a ForumAlertDialog to four TextViews found by id under a source view: title, message,
 * negative and positive. This binding sets no click listeners, unlike the bottom sheet one; unbind
 * only nulls the four fields and throws if it is called again.
 */
package com.huawei.allianceforum.common.presentation.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.common.presentation.R;


public class ForumAlertDialog_ViewBinding implements Unbinder {
    public ForumAlertDialog target;

    @UiThread
    public ForumAlertDialog_ViewBinding(ForumAlertDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails fast with IllegalStateException when an id is missing from
        // the layout or names a view of another type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.negativeView = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negative'", TextView.class);
        target.positiveView = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumAlertDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.messageView = null;
        target.negativeView = null;
        target.positiveView = null;
    }
}
