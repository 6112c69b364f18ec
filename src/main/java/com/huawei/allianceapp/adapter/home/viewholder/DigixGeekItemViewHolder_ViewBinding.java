/*
 * Connects each view field of DigixGeekItemViewHolder to its view in the row layout and later
 * disconnects them. ButterKnife.bind, called in the holder's constructor, finds this class by the
 * holder's class name plus "_ViewBinding" and runs its constructor; unbind reverses that once.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class DigixGeekItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null once unbind has run.
     */
    public DigixGeekItemViewHolder target;

    @UiThread
    public DigixGeekItemViewHolder_ViewBinding(DigixGeekItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or its view is not of the given
        // type; the quoted text names the field in that error.
        target.mActImg = Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'mActImg'", ImageView.class);
        target.mActName = Utils.findRequiredViewAsType(source, R.id.digix_geek_name, "field 'mActName'", TextView.class);
        target.mActTypeName = Utils.findRequiredViewAsType(source, R.id.digix_geek_type, "field 'mActTypeName'", TextView.class);
        target.mActTheme = Utils.findRequiredViewAsType(source, R.id.digix_geek_theme, "field 'mActTheme'", TextView.class);
        target.mActStartTime = Utils.findRequiredViewAsType(source, R.id.activity_publish_date, "field 'mActStartTime'", TextView.class);
        target.mActApply = Utils.findRequiredViewAsType(source, R.id.digix_geek_apply, "field 'mActApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DigixGeekItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call fail with the exception above instead
        // of running twice.
        this.target = null;

        target.mActImg = null;
        target.mActName = null;
        target.mActTypeName = null;
        target.mActTheme = null;
        target.mActStartTime = null;
        target.mActApply = null;
    }
}
