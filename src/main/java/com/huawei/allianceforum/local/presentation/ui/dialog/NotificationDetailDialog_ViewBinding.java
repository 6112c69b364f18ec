/*
 * Wires a NotificationDetailDialog to its content, time and avatar views, a close area and a
 * delete text, all found by id under the root view. No click handling is set up here, and unbind
 * clears the five fields once.
 */
package com.huawei.allianceforum.local.presentation.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceforum.local.presentation.R;


public class NotificationDetailDialog_ViewBinding implements Unbinder {
    public NotificationDetailDialog target;

    @UiThread
    public NotificationDetailDialog_ViewBinding(NotificationDetailDialog target, View source) {
        this.target = target;

        target.contentView = Utils.findRequiredViewAsType(source, R.id.content,
            "field 'contentView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time,
            "field 'timeView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar,
            "field 'avatarView'", ImageView.class);
        // This view is kept as a plain View with no type check, so any widget with id
        // closed_layout satisfies the lookup.
        target.closedLayout = Utils.findRequiredView(source, R.id.closed_layout,
            "field 'closeView'");
        target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete,
            "field 'deleteView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationDetailDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once this is null, any later unbind throws at the check above.
        this.target = null;

        target.contentView = null;
        target.timeView = null;
        target.avatarView = null;
        target.closedLayout = null;
        target.deleteView = null;
    }
}
