/*
 * Shows banners as an endlessly repeating carousel. With two or more banners the item count is
 * Integer.MAX_VALUE, and each position maps to a banner by taking the position modulo the list
 * size. Each holder loads either a remote image with rounded corners or a drawable resource named
 * by the image field. A click opens WebViewActivity with the banner's link, name and sharing
 * extras. replaceBanners changes the held list in place.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.BannerInfo;
import com.huawei.allianceapp.features.activities.WebViewActivity;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.DisplayUtils;

import java.util.List;

public class RecyclerViewBannerAdapter
    extends RecyclerView.Adapter<RecyclerViewBannerAdapter.BannerViewHolder> {
    //定义数据类型为 List<BannerInfo>
    public List<BannerInfo> banners;

    /**
     * Used by holders to resolve drawable names and to start the web page.
     */
    public Context context;


    public RecyclerViewBannerAdapter(List<BannerInfo> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载 banner_image_card_item 的布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_card_item, parent, false);
        return new BannerViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        //将数据渲染到 hodler 的item上
        int bannerIndex = position % banners.size();
        holder.bind(banners.get(bannerIndex));
    }

    @Override
    public int getItemCount() {
        int size = banners.size();
        //理论是无穷大，实际中没必要滑动这么多次吧
        return size == 1 || size == 0 ? size : Integer.MAX_VALUE;
    }

    public void replaceBanners(List<BannerInfo> banners) {
        // No notify method is called here, so the RecyclerView shows the new items only after the
        // caller notifies the adapter.
        this.banners.clear();
        this.banners.addAll(banners);
    }

    //定义内部类 ViewHolder
    public static class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Context context;
        public ImageView bannerImage;

        public BannerInfo banner;

        public BannerViewHolder(View v, Context context) {
            super(v);
            bannerImage = v.findViewById(R.id.banner_image_item);
            this.context = context;
        }

        /**
         * Keeps the item in banner so a click opens the most recently bound banner of this
         * recycled holder.
         */
        public void bind(BannerInfo item) {
            banner = item;
            String bgImageUrl = item.getBgImageUrl();
            // Any value starting with "http", including https, loads remotely; anything else is
            // looked up as a drawable name in the app package, and getIdentifier returns 0 when no
            // such drawable exists.
            if (bgImageUrl.startsWith("http")) {
                // A 4dp corner radius is converted to pixels for the current screen density before
                // loading.
                int defaultRound = DisplayUtils.dp2px(bannerImage.getContext(), 4.0F);
                bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadTransformed(bannerImage, bgImageUrl, defaultRound, true);
            } else {
                int nextImageId = context.getResources().getIdentifier(bgImageUrl, "drawable", "com.huawei.allianceapp");
                bannerImage.setImageResource(nextImageId);
            }
            bannerImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click before any bind does nothing. The href is passed both as the page Url and as
            // descImage, and JavaScript is turned on for the page.
            if (banner != null) {
                String bannerId = banner.getBannerID();
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("bannerId", bannerId);
                intent.putExtra("isShared", true);
                intent.putExtra("Url", banner.getBannerHref());
                intent.putExtra("webDesc", banner.getBannerName());
                intent.putExtra("desc", banner.getBannerName());
                intent.putExtra("descImage", banner.getBannerHref());
                // enableJS
                intent.putExtra("enableJS", true);
                ActivityNavigator.startActivitySafely(context, intent);
            }
        }
    }
}
