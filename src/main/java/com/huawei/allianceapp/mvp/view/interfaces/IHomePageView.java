package com.huawei.allianceapp.mvp.view.interfaces;

import com.huawei.allianceapp.beans.metadata.Page;
import com.huawei.openplatform.abl.mvp.IView;

import java.util.List;

/**
 * Home page view
 *
 */
public interface IHomePageView extends IView {

    /**
     * Show pages
     *
     * @param pages List of pages
     */
    void showPages(List<Page> pages);
}
