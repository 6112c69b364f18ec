/*
 * Supplies pages for a ViewPager that appears endless: it reports Integer.MAX_VALUE pages and maps
 * each position onto the banner list by remainder. A fresh BannerItem is created and added for
 * each page the pager instantiates and removed again when the pager destroys it. Taps on a page
 * pass that item's link to the JumpListener.
 */
package com.huawei.allianceforum.local.presentation.customview.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.huawei.allianceforum.local.presentation.customview.banner.BannerItem;
import com.huawei.allianceapp.ViewClicks;
import com.huawei.allianceforum.local.domain.model.Banner;

import java.util.List;

/**
 * 轮播适配器
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * Held by reference, as assigned in the constructor; its size is read on every
     * instantiateItem.
     */
    public final List<Banner> items;
    public final JumpListener listener;

    public BannerAdapter(Context context, @NonNull List<Banner> items, JumpListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is the view itself, since instantiateItem returns the BannerItem it
        // added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerItem imageView = new BannerItem(container.getContext());
        int actualCount = items.size();
        // With no banners the remainder would divide by zero, so the item keeps no URLs but is
        // still loaded and added; otherwise position 7 with 3 banners shows index 1.
        if (actualCount != 0) {
            int actualPosition = position % actualCount;
            Banner item = items.get(actualPosition);
            imageView.setBannerImgUrl(item.getImageUrl());
            imageView.setBannerJumpUrl(item.getLinkUrl());
        }
        imageView.loadImage();
        // The link is read from the item when the tap happens.
        ViewClicks.setThrottledClickListener(imageView, view -> this.onBannerClick(imageView, view));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return imageView;
    }

    public final void onBannerClick(BannerItem imageView, View v) {
        listener.onJump(imageView.getBannerJumpUrl());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface JumpListener {
        /**
         * 对jump进行跳转
         *
         * @param jump jump
         */
        void onJump(String jump);
    }
}
