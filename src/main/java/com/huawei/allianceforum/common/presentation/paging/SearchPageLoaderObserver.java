/*
 * Applies each PageResult from a PageLoader to the search list adapter and sets a numbered
 * ForumStateLayout state. Unlike the default observer it has no session handling and no callback,
 * and a refresh error never updates the adapter.
 */
package com.huawei.allianceforum.common.presentation.paging;

import androidx.lifecycle.Observer;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.presentation.paging.PageLoader.PageResult;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;

/**
 * 搜索页面数据监听
 *
 */
public class SearchPageLoaderObserver<T> implements Observer<PageResult<T>> {

    public com.huawei.allianceforum.common.presentation.ui.ForumStateLayout stateLayout;

    public AbsPageAdapter<T, ?> adapter;

    /**
     * 数据监听函数构造函数
     *
     * @param stateLayout  state layout
     * @param adapter      adapter
     */
    public SearchPageLoaderObserver(ForumStateLayout stateLayout, AbsPageAdapter<T, ?> adapter) {
        this.stateLayout = stateLayout;
        this.adapter = adapter;
    }

    public void applyPageResult(PageResult<T> result) {
        adapter.applyPageResult(result);
    }

    /**
     * @param result 分页结果
     */
    @Override
    public void onChanged(PageResult<T> result) {

        if (result.getError() != null) {
            // Only a message is logged; the throwable itself is not passed on.
            ForumLogger2.error("Page loader load error throwable");
        }
        if (result.isRefreshError()) {
            stateLayout.setState(3);
        } else {
            // One empty page still reaches the adapter so the old rows are cleared before the
            // layout changes state.
            if (result.getPages().size() == 1 && result.getPages().get(0).size() == 0) {
                applyPageResult(result);
                stateLayout.setState(2);
            } else {
                applyPageResult(result);
                stateLayout.setState(4);
            }
        }
    }
}
