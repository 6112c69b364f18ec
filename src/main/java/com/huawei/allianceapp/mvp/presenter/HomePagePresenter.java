/*
 * Loads the home page's template cache and recommended pages in the background. loadHomePage
 * submits three tasks without waiting on any of them: caching local templates, syncing templates
 * from the backend, and reading the stored recommend bar. The recommend task shows any stored
 * pages at once, then starts a backend fetch. The fetch shows the refreshed pages, or an empty
 * list when no bar is found.
 */
package com.huawei.allianceapp.mvp.presenter;

import android.content.Context;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.alliance.base.utils.thread.AsyncExec;
import com.huawei.alliance.base.utils.thread.UiExec;
import com.huawei.allianceapp.beans.metadata.BarItem;
import com.huawei.allianceapp.mvp.presenter.interfaces.IHomePagePresenter;
import com.huawei.allianceapp.mvp.view.interfaces.IFrameView;
import com.huawei.allianceapp.mvp.view.interfaces.IHomePageView;
import com.huawei.allianceapp.processor.PageProcessor;
import com.huawei.allianceapp.processor.TemplateProcessor;
import com.huawei.allianceapp.ui.mainframe.listener.FragmentLoadedListener;
import com.huawei.openplatform.abl.mvp.BasePresenter;

import java.util.ArrayList;

public class HomePagePresenter extends BasePresenter<IHomePageView> implements IHomePagePresenter, FragmentLoadedListener {
    public TemplateProcessor templateProcessor;

    public PageProcessor pageProcessor;

    public Context context;

    public HomePagePresenter(Context context, IHomePageView view) {
        setView(view);
        this.context = context;
        this.templateProcessor = new TemplateProcessor(context);
        this.pageProcessor = PageProcessor.getInstance(context);
    }

    @Override
    public void loadHomePage() {
        //将本地模板加入缓存
        cacheTemplatesAsync();
        //拉取模板数据
        loadTemplatesAsync();
        //读取本地推荐页面配置，并拉取最新配置
        loadRecommendAsync();
    }

    public void fetchPagesAsync() {
        AsyncExec.executeNetwork(this::fetchPages);
    }

    public final void cacheTemplatesAsync() {
        AsyncExec.executeLocal(this::cacheTemplates);
    }

    public final void loadTemplatesAsync() {
        AsyncExec.executeNetwork(this::loadTemplates);
    }

    public final void loadRecommendAsync() {
        AsyncExec.executeLocal(this::loadRecommendPages);
    }

    private void cacheTemplates() {
        templateProcessor.cacheTemplates();
    }

    private void loadTemplates() {
        templateProcessor.syncTemplates(context);
    }

    private void loadRecommendPages() {
        // A stored bar is shown first; the fetch below starts whether or not one was found.
        BarItem barItem = pageProcessor.getRecommendBarItem();
        if (barItem != null) {
            UiExec.post(() -> showRecommendPages(barItem));
        } else {
            AlianceAppLog.w("HomePagePresenter", "recommend is null");
        }

        //拉取配置
        fetchPagesAsync();
    }

    private void fetchPages() {
        // The bar is read again after the fetch, so the view may get showPages twice, first with
        // the stored pages and then with these.
        pageProcessor.fetchPage(context);
        BarItem barItem = pageProcessor.getRecommendBarItem();
        if (barItem != null) {
            UiExec.post(() -> showFetchedPages(barItem));
        } else {
            // With no bar after the fetch, an empty list replaces any pages shown earlier.
            UiExec.post(this::showEmptyPages);
        }
    }

    private void showEmptyPages() {
        getView().showPages(new ArrayList<>());
    }

    private void showFetchedPages(BarItem barItem) {
        getView().showPages(barItem.getPages());
    }

    private void showRecommendPages(BarItem barItem) {
        getView().showPages(barItem.getPages());
    }

    /**
     * No action is taken when a fragment finishes loading.
     */
    @Override
    public void onFragmentLoaded(IFrameView fragment) {
    }
}
