/*
 * Shows typed banners as an endlessly repeating carousel. Positions wrap modulo the list size, and
 * with two or more banners the item count is Integer.MAX_VALUE. Banner type 0 maps to view type 0
 * and every other type to 1; only type-0 banners get an image and a click listener in bind. Clicks
 * within 500 ms of the last accepted one are ignored. An accepted click opens the destination URI
 * as an ACTION_VIEW intent limited to this app's package. The holder is an inner class, so it uses
 * the adapter's loadImageFor.
 */
package com.huawei.allianceapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.metadata.BannerInfoNew;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.ActivityNavigator;
import com.huawei.allianceapp.DisplayUtils;
import com.huawei.alliance.base.log.AlianceAppLog;

import java.util.List;

/**
 * 横幅图适配器
 */
public class RecyclerViewBannerAdapterNew
    extends RecyclerView.Adapter<RecyclerViewBannerAdapterNew.BannerViewHolderNew> {
    //定义数据类型为 List<BannerInfoNew>
    public List<BannerInfoNew> banners;

    /**
     * Used for colors, drawable lookup and the package name that click intents are limited to.
     */
    public Context context;


    /**
     * RecyclerViewBannerAdapterNew 构造器
     *
     * @param banners 横幅图
     * @param context 上下文
     */
    public RecyclerViewBannerAdapterNew(List<BannerInfoNew> banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    /**
     * 为imageview加载图片
     *
     * @param bgImageUrl 背景图url
     * @param bannerImage 横幅图
     */
    public final void loadImageFor(String bgImageUrl, ImageView bannerImage) {
        // An "http" prefix, which also covers https, loads the image remotely with 4dp rounded
        // corners over a background color. Any other value is resolved as a drawable name in the
        // app package, and an unknown name yields id 0.
        if (bgImageUrl.startsWith("http")) {
            int defaultRound = DisplayUtils.dp2px(bannerImage.getContext(), 4.0F);
            bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bannerImage.setBackgroundColor(context.getColor(R.color.filter_listview_text_color_normal));
            ImageLoader.loadTransformed(bannerImage, bgImageUrl, defaultRound, true);
        } else {
            int nextImageId =
                context.getResources().getIdentifier(bgImageUrl, "drawable", "com.huawei.allianceapp");
            bannerImage.setImageResource(nextImageId);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same modulo mapping as onBindViewHolder, so the view type matches the banner
        // that gets bound.
        int bannerIndex = position % banners.size();
        int viewType;

        BannerInfoNew bannerInfo = banners.get(bannerIndex);
        int type = bannerInfo.getType();

        // Only two view types exist: 0 for banner type 0 and 1 for every other type.
        // onCreateViewHolder inflates the same layout for both.
        switch (type) {
            case 0:
                viewType = 0;
                break;
            default:
                viewType = 1;
                break;
        }
        // 添加 itemViewType
        return viewType;
    }

    @Override
    public BannerViewHolderNew onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载 banner_image_card_item 的布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_card_item, parent, false);
        return new BannerViewHolderNew(v, context);
    }

    @Override
    public void onBindViewHolder(BannerViewHolderNew holder, int position) {
        // 将数据渲染到 hodler 的item上
        int bannerIndex = position % banners.size();
        // With 4 banners, position 10 binds banner 10 % 4 = 2.
        holder.bind(banners.get(bannerIndex));
    }

    @Override
    public int getItemCount() {
        int size = banners.size();
        // 理论是无穷大，实际中没必要滑动这么多次吧
        return size == 1 || size == 0 ? size : Integer.MAX_VALUE;
    }

    /**
     * 替换横幅图
     *
     * @param banners 横幅图
     */
    public void replaceBanners(List<BannerInfoNew> banners) {
        // The adapter is not notified here; the caller must call a notify method for the new
        // banners to appear.
        this.banners.clear();
        this.banners.addAll(banners);
    }

    /**
     * 定义内部类 ViewHolder
     */
    public class BannerViewHolderNew extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Context context;

        public ImageView bannerImage;

        // 代码埋点加防抖
        public long lastClickTime = 0L;

        public BannerInfoNew banner;

        /**
         * BannerViewHolderNew 构造器
         *
         * @param v 视图
         * @param context 上下文
         */
        public BannerViewHolderNew(View v, Context context) {
            super(v);
            bannerImage = v.findViewById(R.id.banner_image_item);
            this.context = context;
        }

        /**
         * 发生了双击
         *
         * @return Boolean
         */
        public boolean isDoubleClick() {
            // The first click always passes, because lastClickTime starts at 0. The time is
            // updated only on accepted clicks. With the last accepted click at 1000 ms, a click at
            // 1300 ms (300 ms elapsed) is rejected, and one at 1500 ms is accepted and becomes the
            // new reference.
            long currentClickTime = System.currentTimeMillis();
            long elapsedTime = currentClickTime - lastClickTime;
            // 判断两次点击的间隔，如果不小于500，则记录本次点击时间，不认为是双击事件
            if (elapsedTime >= 500L) {
                lastClickTime = currentClickTime;
                return false;
            }
            return true;
        }

        /**
         * bind横幅图
         *
         * @param item 横幅图
         */
        public void bind(BannerInfoNew item) {
            banner = item;
            // For non-zero types the holder stores the banner but sets no image and no listener.
            if (item.getType() == 0) {
                String bgImageUrl = item.getImgUrl();
                bannerImage.setOnClickListener(this);

                loadImageFor(bgImageUrl, bannerImage);
            }
        }

        @Override
        public void onClick(View v) {
            // A rejected click does nothing, and a banner without a destination page is also
            // ignored.
            if (!isDoubleClick()) {
                if (banner != null && banner.getDstPage() != null) {
                    // Any failure while building or starting the intent, such as a missing event
                    // or URI, is caught and logged as a warning instead of crashing.
                    try {
                        String title = banner.getDstPage().getTitle();
                        String uri = banner.getDstPage().getUri();
                        String rtpId = banner.getDstPage().getEvent().getRtpId();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        intent.putExtra("title", title);
                        intent.putExtra("reportType", rtpId);
                        // Limiting the intent to this app's package means the URI is resolved only
                        // by this app's own activities.
                        intent.setPackage(context.getPackageName());
                        ActivityNavigator.startActivitySafely(context, intent);
                    } catch (Throwable e) {
                        AlianceAppLog.logThrowable(Log.WARN, "RecyclerViewBannerAdapterNew", "doBannerClickAction ", e);
                    }
                }
            }
        }
    }
}
