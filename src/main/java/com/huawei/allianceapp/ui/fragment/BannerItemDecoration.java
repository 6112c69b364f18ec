/*
 * Adds horizontal gaps around banner items so the first and last banners can sit centred on
 * screen. The outer offset is half of the screen width that one banner leaves over. The
 * constructor computes it once from display metrics, and the inner edges use a fixed spacing.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;

public class BannerItemDecoration extends RecyclerView.ItemDecoration {
    public Context context;
    public int bannerWidth;
    /**
     * -1 means there is no side offset, and then every item gets plain spacing on both sides.
     */
    public int sideOffset = -1;
    public int itemSpacing;

    /**
     * Banner RecyclerView item decoration
     *
     * @param mContext context
     */
    public BannerItemDecoration(Context mContext) {
        this.context = mContext;
        bannerWidth = this.context.getResources().getDimensionPixelOffset(R.dimen.home_banner_w);
        itemSpacing = this.context.getResources().getDimensionPixelOffset(R.dimen.allianceapp_7_dp);

        computeSideOffset();
    }

    public final void computeSideOffset() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        // Example: a 1080 px screen and a 960 px banner give (1080 - 960) / 2 = 60 px on the outer
        // edges.
        sideOffset = (screenWidth - bannerWidth) / 2;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = 0;
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }

        if (sideOffset == -1) {
            outRect.set(itemSpacing, 0, itemSpacing, 0);
        } else {
            // The first item gets the side offset on its left and the last item on its right. A
            // single item matches only the first branch, so its right side keeps plain spacing.
            if (itemPosition == 0) {
                outRect.set(sideOffset, 0, itemSpacing, 0);
            } else if (itemPosition == itemCount - 1) {
                outRect.set(itemSpacing, 0, sideOffset, 0);
            } else {
                outRect.set(itemSpacing, 0, itemSpacing, 0);
            }
        }
    }
}
