/*
 * Shows a looping carousel of banner images and opens a banner's target page when it is tapped.
 * With two or more banners, getItemCount reports Integer.MAX_VALUE and onBindViewHolder maps each
 * position back with a modulo, so scrolling seems endless; with zero or one banner the count is
 * the real size. Each BannerViewHolder2 loads either a remote image or a named drawable and
 * registers itself as the click listener. On a click it filters the target URL, posts an analytics
 * event and starts an ACTION_VIEW intent limited to this app's package. The adapter keeps its own
 * ArrayList of banners, and updateBanners replaces its contents.
 */
package com.huawei.allianceapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AnalyticsParams;
import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.AppPageType;
import com.huawei.allianceapp.ImageLoader;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.ReportHelper;
import com.huawei.allianceapp.StringUtils2;
import com.huawei.allianceapp.SystemUtil;
import com.huawei.allianceapp.UrlFilter;
import com.huawei.allianceapp.beans.metadata.Banner;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerBannerAdapter extends RecyclerView.Adapter<RecyclerBannerAdapter.BannerViewHolder2> {
    public List<Banner> banners;
    public Context context;
    public static class BannerViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Banner banner;

        public ImageView imageView;
        public Context context;

        /**
         * Time in milliseconds of the last accepted click; starting at zero means the first click
         * always passes the 500 ms check.
         */
        public long lastClickTime = 0L;

        public BannerViewHolder2(View itemView, Context context) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image_item);
            this.context = context;
        }

        /**
         * A click within 500 ms of the last accepted one is rejected. Rejected clicks do not move
         * lastClickTime, so clicks at T, T+300 and T+600 are accepted, rejected and accepted.
         */
        private boolean isClickTooFrequent(){
            long currentTime = System.currentTimeMillis();
            boolean clickTooFrequent = (currentTime - lastClickTime) < 500;
            if (!clickTooFrequent) {
                lastClickTime = currentTime;
            }
            return clickTooFrequent;
        }

        public void bind(Banner banner) {
            this.banner = banner;
            String imgUrl = banner.getImgUrl();
            if (!StringUtils2.isBlank(imgUrl)) {
                // URLs starting with "http", https included, load remotely with 4 dp rounded
                // corners and a center crop; any other value is looked up as a drawable name in
                // the app package.
                if (imgUrl.startsWith("http")) {
                    int radiusPx = SystemUtil.dpToPx(imageView.getContext(), 4f);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadTransformed(imageView, imgUrl, radiusPx, true);
                } else {
                    // getIdentifier returns 0 when no drawable has that name, which is the same
                    // value the blank-URL branch sets.
                    int imgRes = context.getResources().getIdentifier(imgUrl, "drawable", "com.huawei.allianceapp");
                    imageView.setImageResource(imgRes);
                }
            } else {
                // Blank URLs also reset the image, so a recycled holder does not keep the previous
                // banner's picture.
                imageView.setImageResource(0);
            }
            // The holder is its own listener and reads this.banner at click time, so a click acts
            // on the most recently bound banner.
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (!isClickTooFrequent()) {
                if (null != this.banner && null != this.banner.getDstPage()) {
                    try {
                        String uri = this.banner.getDstPage().getUri();
                        // Targets whose "url" query parameter passes UrlFilter.isGrowthLogUrl are
                        // dropped before any report or navigation.
                        if (UrlFilter.isGrowthLogUrl(Uri.parse(uri).getQueryParameter("url"))) {
                            return;
                        }
                        String title = this.banner.getDstPage().getTitle();
                        // If the page has no event, this throws a NullPointerException; the
                        // Throwable branch catches it, so the click is only logged.
                        String rtpId = this.banner.getDstPage().getEvent().getRtpId();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        intent.putExtra("title", title);
                        intent.putExtra("reportType", rtpId);
                        // setPackage restricts the ACTION_VIEW intent to components of this app.
                        intent.setPackage(context.getPackageName());
                        AnalyticsParams reportBody = new AnalyticsParams();
                        reportBody.setIsH5Page(true);
                        reportBody.setH5Url(Uri.parse(uri).getQueryParameter("url"));
                        // The analytics event is posted before the activity start is attempted.
                        ReportHelper.getInstance().postEvent("recommend.news.banner.click", AppPageType.RECOMMEND, reportBody);
                        IntentUtils.safeStartActivity(context, intent);
                    } catch (UnsupportedOperationException e) {
                        AppLog.logInfo("RecyclerBannerAdapter", "getQueryParameter UnsupportedOperationException");
                    } catch (Throwable e) {
                        AppLog.logThrowable(Log.WARN,"RecyclerBannerAdapter", "doBannerClickAction ", e);
                    }
                }
            }
        }
    }

    public RecyclerBannerAdapter(List<Banner> banners, Context context) {
        // Copying into a fresh list keeps later changes to the caller's list out of the adapter
        // and lets updateBanners clear the copy without touching the caller's list.
        this.banners = new ArrayList<>();
        this.banners.addAll(banners);
        this.context = context;
    }

    /**
     * Real number of banners, unlike getItemCount, which is inflated for looping.
     */
    public int getBannerCount() {
        return this.banners.size();
    }

    @Override
    public void onBindViewHolder(BannerViewHolder2 holder, int position) {
        if (!this.banners.isEmpty()) {
            // With 3 banners, position 7 binds banner 7 % 3 = 1. The empty check above avoids the
            // ArithmeticException that a modulo by zero would throw.
            int actualPosition = position % this.banners.size();
            holder.bind(banners.get(actualPosition));
        }
    }

    @Override
    public int getItemCount() {
        int count = this.banners.size();
        // Zero or one banner returns the real count, so a single banner is not repeated as the
        // user scrolls.
        return count == 0 || count == 1 ? count : Integer.MAX_VALUE;
    }

    @Override
    public BannerViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_card_item, parent, false);
        // Holders get the adapter's context, not the parent's, for drawable lookup and for
        // starting activities.
        return new BannerViewHolder2(view, this.context);
    }

    public void updateBanners(List<Banner> banners) {
        // The contents are replaced in place, and notifyDataSetChanged then rebinds every visible
        // row.
        this.banners.clear();
        this.banners.addAll(banners);
        this.notifyDataSetChanged();
    }
}
