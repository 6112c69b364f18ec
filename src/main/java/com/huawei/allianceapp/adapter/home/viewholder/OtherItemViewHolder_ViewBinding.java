/*
 * Wires the five view fields of OtherItemViewHolder to the row layout when ButterKnife.bind runs
 * in the holder's constructor, and clears them again in unbind.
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

public class OtherItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind.
     */
    public OtherItemViewHolder target;

    @UiThread
    public OtherItemViewHolder_ViewBinding(OtherItemViewHolder target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent from the row or the view has another class; the
        // quoted text names the field in the error.
        target.mOtherActImage = Utils.findRequiredViewAsType(source, R.id.other_activity_image, "field 'mOtherActImage'", ImageView.class);
        target.mOtherActName = Utils.findRequiredViewAsType(source, R.id.other_actviity_name, "field 'mOtherActName'", TextView.class);
        target.mOtherActTheme = Utils.findRequiredViewAsType(source, R.id.other_activity_theme, "field 'mOtherActTheme'", TextView.class);
        target.mOtherActDate = Utils.findRequiredViewAsType(source, R.id.other_activity_date, "field 'mOtherActDate'", TextView.class);
        target.mOtherActReadCount = Utils.findRequiredViewAsType(source, R.id.other_activity_reading_count, "field 'mOtherActReadCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Resetting target first turns a second unbind into an IllegalStateException; the field
        // resets release the views held by the holder.
        this.target = null;

        target.mOtherActImage = null;
        target.mOtherActName = null;
        target.mOtherActTheme = null;
        target.mOtherActDate = null;
        target.mOtherActReadCount = null;
    }
}
