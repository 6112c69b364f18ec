/*
 * Runs the home-page banner row: a horizontally snapping, auto-scrolling carousel, a row of
 * indicator dots, and an optional entry that opens the full information list. The first
 * updateBanners call builds the adapter, layout manager and snap helper once and wires a scroll
 * listener. Later calls only swap the data and scroll back to the first item. Either path ends in
 * showBannerPoints, which rebuilds one dot per banner and restarts auto-scroll when there is more
 * than one banner. The scroll listener, findSnapPosition and currentPosition work together: when
 * scrolling stops, the snapped adapter position is taken modulo the banner count to pick the dot
 * to enable.
 */
package com.huawei.allianceapp.adapter.home.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.allianceapp.AppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.adapter.RecyclerBannerAdapter;
import com.huawei.allianceapp.beans.metadata.Banner;
import com.huawei.allianceapp.ui.activity.InformationAllActivity;
import com.huawei.allianceapp.ui.fragment.BannerItemDecoration;
import com.huawei.allianceapp.ui.fragment.BannerLinearLayoutManager;
import com.huawei.allianceapp.ui.widget.AutoScrollRecyclerView;
import com.huawei.secure.android.common.intent.IntentUtils;

import java.util.List;

/**
 * banner view holder
 */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = BannerViewHolder.class.getSimpleName();
    public LinearLayout pointContainer;
    public AutoScrollRecyclerView bannerRecyclerView;
    public PagerSnapHelper snapHelper;
    public View allInformationView;
    public TextView allInformationText;
    /**
     * Holds the last snapped adapter position, not a dot index. It is reduced modulo
     * getBannerCount() wherever it selects a dot, so it may be larger than the number of banners.
     */
    public int currentPosition = 0;
    public BannerLinearLayoutManager layoutManager;
    public RecyclerBannerAdapter adapter;
    public Context context;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param view 视图
     */
    public BannerViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        pointContainer = view.findViewById(R.id.area_layout_banner_point_container);
        bannerRecyclerView = view.findViewById(R.id.area_layout_vp_banner);
        allInformationView = view.findViewById(R.id.all_information);
        allInformationText = view.findViewById(R.id.item_all_information);
    }

    /**
     * update data of banners
     *
     * @param showInformation showInformation
     * @param list list of banner in database
     */
    public void updateBanners(boolean showInformation, List<Banner> list) {
        // A null adapter marks the first bind. The decoration, snap helper and scroll listener
        // must be added only once, because calling addItemDecoration or addOnScrollListener again
        // would stack duplicates.
        if (adapter == null) {
            adapter = new RecyclerBannerAdapter(list, context);
            layoutManager = new BannerLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.setScrollSpeedDp(50f);
            bannerRecyclerView.setLayoutManager(layoutManager);
            bannerRecyclerView.setAdapter(adapter);
            bannerRecyclerView.addItemDecoration(new BannerItemDecoration(context));
            // findSnapPosition later asks this same helper which view the carousel settled on.
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(bannerRecyclerView);
            bannerRecyclerView.setPagerSnapHelper(snapHelper);
            bannerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The count is read on every state change, because updateBanners may have
                    // replaced the list. A count of 0 skips the block, which avoids a modulo by
                    // zero.
                    int count = adapter.getBannerCount();
                    // 滑动停止后，切换选中的轮播点
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && count > 0) {
                        int finalPosi = findSnapPosition();
                        // Example: with 3 banners, currentPosition 2 and finalPosi 4, dot 2 is
                        // disabled and dot 4 % 3 = 1 is enabled.
                        View oldView = pointContainer.getChildAt(currentPosition % count);
                        View newView = pointContainer.getChildAt(finalPosi % count);
                        // If either dot is missing, for example before the dots are rebuilt,
                        // currentPosition is left unchanged so it still matches the enabled dot.
                        if (oldView != null && newView != null) {
                            oldView.setEnabled(false);
                            newView.setEnabled(true);
                            currentPosition = finalPosi;
                        }
                    }
                }
            });
            // showInformation takes effect only on this first bind; later calls through the else
            // branch ignore it.
            setupAllInformation(showInformation);
        } else {
            adapter.updateBanners(list);
            // Resets to the first item so that currentPosition 0 matches dot 0, which
            // showBannerPoints enables below.
            bannerRecyclerView.scrollToPosition(0);
            currentPosition = 0;
        }
        showBannerPoints(list);
    }

    /**
     * Returns the adapter position of the view the snap helper settles on. It returns 0 when the
     * layout manager, helper or snap view is missing, and also when a NullPointerException is
     * caught and logged.
     */
    public final int findSnapPosition() {
        int result = 0;
        try {
            if (layoutManager != null && snapHelper != null) {
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    result = layoutManager.getPosition(snapView);
                }
            }
        } catch (NullPointerException exception) {
            AppLog.logDebug(TAG, "get posion " + exception.getClass().getSimpleName());
        }
        return result;
    }

    private void onAllInformationClick(View view) {
        if (context != null) {
            IntentUtils.safeStartActivity(context, new Intent(context, InformationAllActivity.class));
        }
    }

    /**
     * Shows the entry and attaches its click handler, or hides it and clears the handler so hidden
     * text cannot start the activity.
     */
    public final void setupAllInformation(boolean show) {
        if (show) {
            allInformationView.setVisibility(View.VISIBLE);
            allInformationText.setOnClickListener(this::onAllInformationClick);
        } else {
            allInformationView.setVisibility(View.GONE);
            allInformationText.setOnClickListener(null);
        }
    }

    /**
     * With a null list or container it logs and returns, leaving the existing dots and auto-scroll
     * state as they are.
     */
    public final void showBannerPoints(List<Banner> list) {
        if (list == null || pointContainer == null) {
            AppLog.logWarning(TAG, "bannerInfos showBannerList container is null");
            return;
        }
        pointContainer.removeAllViews();
        int bannerSize = list.size();
        int pointSize = context.getResources().getDimensionPixelOffset(R.dimen.banner_item_pot_size);
        int pointMargin = context.getResources().getDimensionPixelOffset(R.dimen.banner_item_pot_margin);
        // 添加轮播点
        for (int i = 0; i < bannerSize; i++) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.selector_bg_point);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
            // Only the gaps between dots get a margin; the first dot sits flush.
            if (i != 0) {
                params.leftMargin = pointMargin;
            }
            // Every dot starts disabled. The enabled state marks the selected dot, and the scroll
            // listener moves it.
            view.setEnabled(false);
            pointContainer.addView(view, params);
        }
        // Auto-scroll is always stopped first and resumed only for two or more banners, so an
        // empty or single-banner list stays still.
        bannerRecyclerView.stopAutoScroll();
        if (list.size() != 0 && list.size() != 1) {
            bannerRecyclerView.resumeAutoScroll();
        }
        // Enables the first dot to match currentPosition 0; on an empty list there is no child and
        // nothing is enabled.
        View view = pointContainer.getChildAt(0);
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
