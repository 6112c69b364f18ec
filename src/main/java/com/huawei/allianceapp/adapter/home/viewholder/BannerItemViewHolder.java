/*
 * Shows a horizontally paging banner carousel with a row of dot indicators beneath it. The
 * constructor binds the two views and runs initViews. initViews starts from the locally cached
 * banner list, wires up the adapter, a snapping layout, a scale helper and the auto-scrolling
 * view, then builds the dots. When shouldRefresh allows it, fetchBanners loads a new list on the
 * network executor. On the main thread it swaps that list into the shared banners field, stores it
 * and rebuilds the dots. The scroll listener and updatePointIndicators share currentPosition, so
 * the enabled dot follows the page that snapped into place.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.ui.fragment.BannerItemScaleHelper;
import com.huawei.alliance.base.utils.TimeUtil;
import com.huawei.allianceapp.HomeApiClient;
import com.huawei.allianceapp.HomeDataCache;
import com.huawei.allianceapp.JsonUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.SpUtils;
import com.huawei.allianceapp.beans.metadata.BannerInfo;
import com.huawei.allianceapp.beans.metadata.GetBannerListRsp;
import com.huawei.allianceapp.ui.fragment.BannerItemDecoration;
import com.huawei.allianceapp.ui.fragment.BannerLinearLayoutManager;
import com.huawei.allianceapp.ui.fragment.RecyclerViewBannerAdapter;
import com.huawei.allianceapp.ui.widget.AutoScrollRecyclerView;

import java.util.Date;
import java.util.List;
import com.huawei.allianceapp.ThreadPools;

/**
 * banner viewholder
 *
 */
public class BannerItemViewHolder extends ItemViewHolder {
    public static final String TAG = "BannerItemViewHolder";

    @BindView(R.id.area_layout_banner_point_container)
    public LinearLayout mBannerPointContainer;

    @BindView(R.id.area_layout_vp_banner)
    public AutoScrollRecyclerView mVPBanner;

    /**
     * rootView
     */
    public View rootView;
    public Context context;
    public RecyclerViewBannerAdapter adapter;
    public BannerItemScaleHelper scaleHelper;
    public PagerSnapHelper snapHelper;
    /**
     * Adapter position of the page whose dot is currently enabled; it is set back to 0 whenever a
     * fetched list replaces the old one.
     */
    public int currentPosition = 0;
    /**
     * layoutManager
     */
    public BannerLinearLayoutManager layoutManager;
    /**
     * Feeds both the adapter and the dot count; it starts as the cached list and is replaced only
     * by a non-empty fetch result.
     */
    public List<BannerInfo> banners;

    public BannerItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        // Binding must come before initViews, which reads mVPBanner and mBannerPointContainer.
        ButterKnife.bind(this, itemView);
        initViews();
    }

    /**
     * get current position
     *
     * @return position
     */
    public final int getSnapPosition() {
        // Stays 0 when the layout manager, the snap helper or the snapped view is missing, so the
        // first dot is chosen in those cases.
        int position = 0;
        try {
            if (layoutManager != null && snapHelper != null) {
                // The snap helper picks the child at the snap point, and the layout manager maps
                // that child back to its adapter position.
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    position = layoutManager.getPosition(snapView);
                }
            }
        } catch (NullPointerException ignore) {
            AlianceAppLog.error(TAG, "get posion " + ignore.getClass().getSimpleName());
        }
        return position;
    }

    public final void initViews() {
        banners = HomeDataCache.getBanners(context);
        // The fetch finishes later, so the adapter below is first built from the cached list and
        // switched over in onPostExecute.
        if (shouldRefresh("bannerRefreshTime", context)) {
            fetchBanners();
        }

        adapter = new RecyclerViewBannerAdapter(banners, context);
        layoutManager = new BannerLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setScrollSpeedDp(50f);
        mVPBanner.setLayoutManager(layoutManager);
        mVPBanner.setAdapter(adapter);
        mVPBanner.addItemDecoration(new BannerItemDecoration(context));
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mVPBanner);
        // The auto-scrolling view gets the same snap helper that was attached, so its scrolling
        // and getSnapPosition work from one instance.
        mVPBanner.setPagerSnapHelper(snapHelper);
        // scale control
        scaleHelper = new BannerItemScaleHelper(context, mVPBanner, banners.size());
        scaleHelper.init();
        mVPBanner.setScaleHelper(scaleHelper);
        // page indicator initialization
        mVPBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dots change only when scrolling stops, so pages passed during a fling do not
                // move the indicator.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int current = getSnapPosition();
                    // The modulo maps an adapter position onto a dot index; with 4 banners,
                    // position 9 maps to dot 1.
                    View currentTab = mBannerPointContainer.getChildAt(currentPosition % banners.size());
                    View nextTab = mBannerPointContainer.getChildAt(current % banners.size());
                    // If either dot is missing, currentPosition is left unchanged.
                    if (currentTab == null || nextTab == null) {
                        return;
                    }
                    currentTab.setEnabled(false);
                    nextTab.setEnabled(true);
                    currentPosition = current;
                }
            }
        });

        // init banner indicator, default no refresh data.
        updatePointIndicators(false);
    }

    /**
     * get bannerList
     * request result can be null.
     */
    public void fetchBanners() {
        new AsyncTask<Void, Void, GetBannerListRsp>() {
            @Override
            public GetBannerListRsp doInBackground(Void... voids) {
                return HomeApiClient.getBannerList();
            }

            @Override
            public void onPostExecute(GetBannerListRsp rsp) {
                // A null response, a null list or an empty list is ignored: the cached banners
                // stay on screen and the stored refresh time is not touched.
                if (rsp != null && rsp.getValue() != null && rsp.getValue().size() != 0) {
                    banners = rsp.getValue();
                    // The whole response is stored as JSON under bannerList, and the refresh time
                    // is written only after a non-empty result.
                    SpUtils.putAppData(context.getApplicationContext(), "bannerList",
                            JsonUtils.toJson(rsp));

                    String dateStr = TimeUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
                    SpUtils.putRefreshTime(context.getApplicationContext(),
                            "bannerRefreshTime", dateStr);
                    AlianceAppLog.info(TAG, "banner list refresh time: " + dateStr);

                    // Refresh banner indicator
                    updatePointIndicators(true);
                }
            }
        }.executeOnExecutor(ThreadPools.getExecutor(ThreadPools.ExecutorType.NETWORK));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, Object object) {
    }

    /**
     * showBannerList
     *
     * @param refreshData isRefreshData
     */
    public final void updatePointIndicators(boolean refreshData) {
        if (banners == null || mBannerPointContainer == null) {
            AlianceAppLog.warn(TAG, "mBannerInfos showBannerList container is null");
            return;
        }

        // Only a new list needs the adapter, the scale helper and the selected position reset;
        // initViews passes false because those were just built for the same list.
        if (refreshData) {
            // clear the old data and replace them with the new data.
            adapter.replaceBanners(banners);
            adapter.notifyDataSetChanged();
            scaleHelper.setItemCount(banners.size());
            scaleHelper.refresh();
            currentPosition = 0;
        }

        // 每次刷新先移除所有
        mBannerPointContainer.removeAllViews();
        final int len = banners.size();
        int dotSize = context.getResources().getDimensionPixelOffset(R.dimen.banner_item_pot_size);
        int dotMargin = context.getResources().getDimensionPixelOffset(R.dimen.banner_item_pot_margin);

        // 添加指示点
        for (int i = 0; i < len; i++) {
            View dot = new View(context);
            // The selector background draws each dot by its enabled state; all dots start disabled
            // and one is enabled afterwards.
            dot.setBackgroundResource(R.drawable.selector_bg_point);
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(dotSize, dotSize);
            // 如果不是第一个点，左侧边距
            if (i != 0) {
                params.leftMargin = dotMargin;
            }
            dot.setEnabled(false);
            mBannerPointContainer.addView(dot, params);
        }

        // Auto-scroll is stopped first and restarted only for two or more banners, so an empty or
        // single-item list stays still.
        mVPBanner.stopAutoScroll();

        if (banners.size() != 0 && banners.size() != 1) {
            mVPBanner.resumeAutoScroll();
        }

        // point initialization , current point selected
        View tab = mBannerPointContainer.getChildAt(0);
        if (tab != null) {
            tab.setEnabled(true);
        }
    }

    @Override
    public void refreshDate() {
        AlianceAppLog.debug(TAG,"refreshDate");
        if (shouldRefresh("bannerRefreshTime", context)) {
            AlianceAppLog.info(TAG,"refreshDate refreshBannerList");
            fetchBanners();
        }
    }
}
