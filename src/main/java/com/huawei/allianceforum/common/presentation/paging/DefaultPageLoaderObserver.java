/*
 * Routes each PageResult from a PageLoader to the adapter and to a lifecycle-aware state layout.
 * It picks a numbered layout state from three facts: whether the result failed, whether it was a
 * refresh and whether it holds any items. A session-expiry server error stops handling at
 * onSessionExpired, a hook for subclasses to override. applyPageResult and shouldNotifyCallback
 * are further override points.
 */
package com.huawei.allianceforum.common.presentation.paging;

import androidx.lifecycle.Observer;

import com.huawei.allianceapp.ForumLogger2;
import com.huawei.allianceforum.common.data.model.ForumServerException;
import com.huawei.allianceforum.common.presentation.paging.PageLoader.PageResult;
import com.huawei.allianceforum.common.presentation.ui.ForumStateLayout;

/**
 * 默认实现的分页数据监听类
 *
 */
public class DefaultPageLoaderObserver<T> implements Observer<PageResult<T>> {

    public final ForumStateLayout.LifecycleAwareDelegate lifecycleDelegate;

    public final AbsPageAdapter<T, ?> adapter;

    public final Callback callback;

    /**
     * 构造函数
     *
     * @param lifecycleDelegate 状态页
     * @param adapter 适配器
     * @param callback 回调接口
     */
    public DefaultPageLoaderObserver(ForumStateLayout.LifecycleAwareDelegate lifecycleDelegate,
        AbsPageAdapter<T, ?> adapter, Callback callback) {
        this.lifecycleDelegate = lifecycleDelegate;
        this.adapter = adapter;
        this.callback = callback;
    }

    /**
     * 刷新页面
     *
     * @param result 分页结果
     */
    public void applyPageResult(PageResult<T> result) {
        adapter.applyPageResult(result);
    }

    /**
     * 会话失效
     */
    public void onSessionExpired() {}

    /**
     * @param result 分页结果
     */
    @Override
    public void onChanged(PageResult<T> result) {

        if (result.getError() != null) {
            ForumLogger2.debugError("Page loader load error", result.getError());
            // This check runs before every other branch, so such a result changes neither the
            // adapter nor the layout.
            if (result.getError() instanceof ForumServerException
                && ((ForumServerException) result.getError()).getCode() == 92220001) {
                onSessionExpired();
                return;
            }
        }
        if (result.isRefreshError()) {
            // A refresh error still carries the pages loaded before, because handleResult leaves
            // them in place on failure. With no pages there is nothing to show, so the adapter is
            // left untouched.
            if (result.getPages().isEmpty()) {
                lifecycleDelegate.applyState(3);
            } else {
                lifecycleDelegate.applyState(4);
                adapter.applyPageResult(result);
                if (shouldNotifyCallback() && callback != null) {
                    callback.onLoaded();
                }
            }
        } else {
            // One page that is empty still goes to the adapter, which clears any old rows before
            // the layout switches state.
            if (result.getPages().size() == 1 && result.getPages().get(0).size() == 0) {
                applyPageResult(result);
                lifecycleDelegate.applyState(2);
            } else {
                applyPageResult(result);
                lifecycleDelegate.applyState(4);
            }
        }
    }

    public boolean shouldNotifyCallback() {
        return true;
    }

    /**
     * 回调接口
     *
     */
    public interface Callback {

        /**
         * 加载完成回调
         */
        void onLoaded();
    }
}
