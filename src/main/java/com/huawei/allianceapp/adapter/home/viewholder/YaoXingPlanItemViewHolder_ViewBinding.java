/*
 * Wires and releases the ButterKnife binding for YaoXingPlanItemViewHolder. The constructor
 * assigns the looked-up image view into the target's field. unbind clears that field and drops the
 * reference to the target.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;

public class YaoXingPlanItemViewHolder_ViewBinding implements Unbinder {
    public YaoXingPlanItemViewHolder holder;

    @UiThread
    public YaoXingPlanItemViewHolder_ViewBinding(YaoXingPlanItemViewHolder target,
        View source) {
        this.holder = target;
        // If the id is absent or of the wrong type, this throws instead of leaving the field null.
        target.mActivityImg =
            Utils.findRequiredViewAsType(source, R.id.item_activity_image, "field 'mActivityImg'",
                ImageView.class);
    }

    /**
     * May be called only once. holder is nulled before the field is cleared, so a second call
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        YaoXingPlanItemViewHolder target = holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder = null;

        target.mActivityImg = null;
    }
}
