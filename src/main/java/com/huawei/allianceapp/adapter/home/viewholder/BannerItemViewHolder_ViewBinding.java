/*
 * Finds the point container and the auto-scrolling banner view in an item layout by id, assigns
 * them to a BannerItemViewHolder's fields, and clears those fields again on unbind.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ui.widget.AutoScrollRecyclerView;

public class BannerItemViewHolder_ViewBinding implements Unbinder {
    public BannerItemViewHolder target;

    @UiThread
    public BannerItemViewHolder_ViewBinding(BannerItemViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if no view has that id or the view has another type, and the message
        // names the field being bound.
        target.mBannerPointContainer = Utils.findRequiredViewAsType(source,
                R.id.area_layout_banner_point_container, "field 'mBannerPointContainer'",
                LinearLayout.class);
        target.mVPBanner = Utils.findRequiredViewAsType(source, R.id.area_layout_vp_banner,
                "field 'mVPBanner'", AutoScrollRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerItemViewHolder target = this.target;
        // A second unbind throws, since the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBannerPointContainer = null;
        target.mVPBanner = null;
    }
}
