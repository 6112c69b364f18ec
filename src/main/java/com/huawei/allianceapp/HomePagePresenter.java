/*
 * Presents the home page's recommended pages. onLoad queues a repository prefetch, a cache clear
 * and a recommendation load on ThreadPools. The load shows any BarItem already held by BarCache,
 * then submits a refresh that reloads the cache and shows its pages, or an empty list. Every view
 * update is posted to the UI thread.
 */
package com.huawei.allianceapp;

import android.content.Context;

import com.huawei.allianceapp.beans.metadata.BarItem;

import java.util.ArrayList;

public class HomePagePresenter extends BasePresenter<RecommendView> implements HomeContract, ResultCallback3 {

    public Context context;


    public BarCache barCache;

    public RecommendRepository recommendRepository;

    public HomePagePresenter(Context context, RecommendView impl) {
        attachView(impl);

        this.context = context;

        this.recommendRepository = new RecommendRepository(context);

        this.barCache = BarCache.getInstance(context);


    }

    /**
     * Left empty, so results delivered through this callback are ignored.
     */
    @Override
    public void onResult(FrameView beanResult) {

    }



    @Override
    public void onLoad() {
        //加载推荐内容
        schedulePrefetch();
        requestClearCache();
        scheduleRecommend();
    }

    private void scheduleRecommend() {
        ThreadPools.execute(this::loadRecommend);
    }

    private void schedulePrefetch() {
        ThreadPools.execute(this::prefetchData);
    }



    public final void loadRecommend() {
        // Cached pages are shown at once while requestBar fetches fresh data; requestBar runs even
        // when the cache was empty.
        BarItem data = barCache.getBarItem();
        if (data != null) {
            ThreadUtils.runOnUiThread(() -> showCachedPages(data));
        } else {
            AppLog.logWarning("HomePagePresenter", "recommend is null");
        }
        requestBar();

    }

    public final void prefetchData() {
        recommendRepository.prefetch();
    }

    public final void showCachedPages(BarItem data) {
        ((RecommendView)getView()).showPages(data.getPages());
    }

    /**
     * 刷新 Bar 数据并更新页面，没有数据时显示空列表
     */
    public final void refreshBar() {
        // The cache is read only after refresh returns on this pool thread.
        barCache.refresh(context);
        BarItem homeData = barCache.getBarItem();
        if (homeData != null) {
            ThreadUtils.runOnUiThread(() -> showBarPages(homeData));
        } else {
            // With no data, the view still receives a list, just an empty one.
            ThreadUtils.runOnUiThread(this::showEmptyPages);
        }
    }

    public final void showEmptyPages() {
        ((RecommendView)getView()).showPages(new ArrayList<>());
    }

    public final void showBarPages(BarItem data) {
        ((RecommendView)getView()).showPages(data.getPages());
    }

    public final void clearHomeCache() {
        recommendRepository.clearCache(context);
    }

    public final void requestClearCache() {
        ThreadPools.submit(this::clearHomeCache);
    }

    public void requestBar() {
        ThreadPools.submit(this::refreshBar);
    }
}
